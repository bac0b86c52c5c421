/*
 * Robolectric tests of the seller features on the mine tab: the partner centre, introducing
 * customers, paged customer, partner and income lists, withdrawals, the withdrawal bank account
 * and the commission split. Each test starts from the login screen opened in setUp, logs in as one
 * of two seeded sellers through mine(), and walks the screens with AppDriver, waiting on text the
 * server sends. Helpers find views by text, pick the newest dialog, swipe lists until the
 * last-page toast, and call the app's HttpHelper directly to read or send data past the screens.
 * Some tests sleep over a second between submits because a second tap on the same button within a
 * second is dropped.
 */
package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalvedex.xsw_view.XswAutoVerticalScrollTextView;
import com.selrinix.activity.CashWithdrawalAccountActivity;
import com.selrinix.activity.CashWithdrawalActivity;
import com.selrinix.activity.CommissionSettingActivity;
import com.selrinix.activity.IntroduceCustomerListActivity;
import com.selrinix.activity.IntroduceCustomersActivity;
import com.selrinix.activity.IntroducePartnerActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.MyCommissionActivity;
import com.selrinix.activity.PartnerActivity;
import com.selrinix.activity.SuccessActivity;
import com.selrinix.activity.TransactionRecordActivity;
import com.selrinix.activity.WithdrawalsRecordActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.db.SPManager;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.UserUtils;
import com.selrinix.xsw_bean.DistributeInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The partner centre and the commission screens of a seller account. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {
    /** Seeded sellers: an agency ADMIN with customers, partners and commission records, and a plain member. */
    private static final String ADMIN = "13900001300";
    private static final String MEMBER = "13900001301";
    /**
     * The toast the paged lists show when a swipe asks for more rows and none are left; pageToEnd
     * stops on it.
     */
    private static final String LAST_PAGE = "已经是最后一页了";
    private AppDriver driver;
    /**
     * The login screen opened in setUp; mine() logs in from it.
     */
    private Activity login;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        driver.launch();
        login = driver.next();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private static void waitToShow(Activity activity, String text) {
        AppDriver.waitFor(() -> AppDriver.shows(activity, text), 8000);
    }

    /** Logs in and opens the mine tab, once its seller rows show the distributor's figures. */
    private MainTabActivity mine(String phone) {
        // logIn returns the main screen, cast here so callers can reach the tab's views.
        MainTabActivity main = (MainTabActivity) driver.logIn(login, phone);
        AppDriver.click(main, R.id.tab_mine);
        TextView amount = main.findViewById(R.id.tv_my_commission_amount);
        // The amount is empty until the distributor data arrives, so an empty label means the rows
        // are not ready yet.
        AppDriver.waitFor(() -> amount.getText().length() > 0, 8000);
        return main;
    }

    /** Opens the partner centre from the mine tab. */
    private Activity partnerCentre(String phone) {
        AppDriver.click(mine(phone), R.id.tv_partner);
        return driver.next();
    }

    /** Clicks the visible view under root whose text is this (a row of a list or dialog). */
    private static void clickText(View root, String text) {
        // Waits for the text to appear first, since picker rows are filled from the server after
        // the dialog opens.
        AppDriver.waitFor(() -> findText(root, text) != null, 8000);
        AppDriver.tap(findText(root, text));
        // Runs the tap's handlers before the caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        // Depth-first: the view itself is tested before its children, and the first match in child
        // order is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no TextView in the subtree has exactly this text; partial matches do not
        // count.
        return null;
    }

    /** The dialog the screen shows next (a picker that waits for its list from the server). */
    private static Dialog waitForDialog(Dialog previous) {
        // The caller passes the dialog that was latest before its click, so a dialog still
        // recorded from earlier is not mistaken for the new one; with null it waits for any
        // showing dialog.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing(), 8000);
        return ShadowDialog.getLatestDialog();
    }

    /** Swipes the list up, as a finger does, until the screen says it was the last page. */
    private static void pageToEnd(RecyclerView list) {
        // Clears any last-page toast from an earlier list, which would otherwise end the loop
        // before the first swipe.
        ShadowToast.reset();
        AppDriver.waitFor(() -> list.getAdapter() != null, 8000);
        // At most 10 swipes; the assertion after the loop fails if the last-page toast still has
        // not appeared.
        for (int swipe = 0; swipe < 10 && !LAST_PAGE.equals(ShadowToast.getTextOfLatestToast()); swipe++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            // Each swipe goes down 5 pixels above the bottom and moves up in 20-pixel steps 100 ms
            // apart; for a 400-pixel list that is 19 moves from y 375 to 15, then the finger lifts
            // at y 5.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.getHeight() - 5, 0));
            for (int y = list.getHeight() - 25; y > 5; y -= 20) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t += 100, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 5, 0));
            // The deadline ends each wait after about 1.5 s even without the toast, well inside
            // the 3000 limit, so a swipe that only loads another page moves on to the next swipe.
            long deadline = System.currentTimeMillis() + 1500;
            AppDriver.waitFor(() -> LAST_PAGE.equals(ShadowToast.getTextOfLatestToast())
                    || System.currentTimeMillis() > deadline, 3000);
        }
        assertEquals(LAST_PAGE, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the withdrawal screen from my commission, once the withdrawal rule has loaded. */
    private Activity withdrawal(String phone) {
        // The withdrawal screen is reached through my commission's submit button, not from the
        // mine tab directly.
        AppDriver.click(mine(phone), R.id.rl_my_commission);
        AppDriver.click(driver.next(), R.id.tv_my_commission_submit);
        Activity withdraw = driver.next();
        assertTrue(withdraw instanceof CashWithdrawalActivity);
        // The rule text comes from the server; the amount checks depend on it, so the screen is
        // returned only after it shows.
        waitToShow(withdraw, "单笔提现金额不低于100元，每月可提现3次");
        return withdraw;
    }

    /** Opens the withdrawal account screen from the mine tab. */
    private Activity bankAccount(String phone) {
        AppDriver.click(mine(phone), R.id.rl_cash_withdrawal_account);
        Activity account = driver.next();
        assertTrue(account instanceof CashWithdrawalAccountActivity);
        return account;
    }

    private static void fillBankAccount(Activity account, String name, String code) {
        AppDriver.type(account, R.id.tv_cash_withdrawal_account_name, name);
        AppDriver.type(account, R.id.tv_cash_withdrawal_account_bank, "招商银行");
        // Bank, card number and branch are the same for every call; only the name and SMS code
        // vary between tests.
        AppDriver.type(account, R.id.tv_cash_withdrawal_account_card_num, "6225880137005678");
        AppDriver.type(account, R.id.tv_cash_withdrawal_account_bank_of_deposit, "上海分行浦东支行");
        AppDriver.type(account, R.id.et_cash_withdrawal_account_code, code);
    }

    /** Taps "get code" and returns the SMS code the server sent to the account's phone. */
    private String requestBankCode(Activity account, String phone) {
        AppDriver.click(account, R.id.tv_cash_withdrawal_account_get_code);
        // The code is read from the server only after the send is confirmed, so it is the code for
        // this request.
        AppDriver.waitFor(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()), 8000);
        return driver.server.codeFor(phone);
    }

    /** distribute/info as the app fetches it. */
    private static DistributeInfoBean fetchDistributeInfo() {
        // A one-element array lets the callback store its result in a variable the anonymous class
        // may change.
        DistributeInfoBean[] info = new DistributeInfoBean[1];
        HttpHelper.httpPost(HttpHelper.getRequestParams_DistributeInfo(), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO result) {
                // The server's result payload is turned into the bean with ResultHelper, the way
                // the app reads it.
                info[0] = ResultHelper.gsonToObj(result.result, DistributeInfoBean.class);
            }
        });
        // The bean is set only on success, so a refused or failed request ends in waitFor's limit
        // instead of returning null.
        AppDriver.waitFor(() -> info[0] != null, 8000);
        return info[0];
    }

    /** The commission row of the brand whose total commission reads this. */
    private static View commissionRow(Activity setting, String total) {
        View list = setting.findViewById(R.id.rv_commission_setting);
        // Brand rows come from the server, so the row is found by its total label once that label
        // appears.
        AppDriver.waitFor(() -> findText(list, total) != null, 8000);
        // The total label's parent is taken as the whole row, holding the level fields read by
        // levelText.
        return (View) findText(list, total).getParent();
    }

    private static String levelText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        // One ARGB int per pixel, read row by row with a stride of the bitmap width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // PURE_BARCODE tells the reader the image holds only an unrotated code, which suits a
        // bitmap the app draws itself.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void partnerCentreShowsQrInviteAndShares() throws Exception {
        MainTabActivity main = mine(ADMIN);
        // The total commission label on the mine tab, checked before leaving for the partner
        // centre.
        assertEquals("2610.00元", ((TextView) main.findViewById(R.id.tv_my_commission_amount)).getText().toString());
        AppDriver.click(main, R.id.tv_partner);
        Activity partner = driver.next();
        assertTrue(partner instanceof PartnerActivity);
        waitToShow(partner, "推荐客户");
        // 12 customers and 11 partners, the same counts the paged lists reach in
        // introducedCustomersAndPartnersPageToTheEnd.
        assertTrue(AppDriver.shows(partner, "12人"));
        assertTrue(AppDriver.shows(partner, "11人"));
        assertTrue(AppDriver.shows(partner, "1560.00元"));
        assertTrue(AppDriver.shows(partner, "所属机构：安心母婴服务中心"));
        XswAutoVerticalScrollTextView ticker = partner.findViewById(R.id.tv_partner_text1);
        // The ticker cycles its lines; the wait is for a line showing a successful referral.
        AppDriver.waitFor(() -> ((TextView) ticker.getCurrentView()).getText().toString().contains("成功推荐客户"), 8000);

        AppDriver.click(partner, R.id.tv_partner_qr_code_invite);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        ImageView image = qr.findViewById(R.id.iv_qr_code_dialog);
        // The QR image is decoded back to text, so the test checks what the code holds and not
        // only that an image is set.
        String url = decodeQr(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(UserUtils.getDistributeInfo().qrcodeUrl, url);
        // The link carries the logged-in user's id as its uid parameter.
        assertTrue(url.endsWith("partner_invite.html?uid=" + UserUtils.getUser().id));
        // Closed so the share popup opened next is not hidden behind the QR dialog.
        qr.dismiss();

        // WeChat is not installed here, so the share reports its failure.
        AppDriver.click(partner, R.id.tv_partner_invite);
        // The share options sit in a PopupWindow, found through the application's shadow as the
        // latest one.
        AppDriver.tap(shadowOf(AppDriver.application()).getLatestPopupWindow().getContentView().findViewById(R.id.weixin_lay));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void introduceCustomerIsStoredAndListed() {
        Activity partner = partnerCentre(ADMIN);
        AppDriver.click(partner, R.id.tv_partner_introduce_customers);
        Activity form = driver.next();
        assertTrue(form instanceof IntroduceCustomersActivity);
        AppDriver.type(form, R.id.tv_introduce_customers_name, "Zhang San");
        AppDriver.type(form, R.id.tv_introduce_customers_tel, "13800138000");
        AppDriver.type(form, R.id.tv_introduce_customers_note, "预产期下月");
        // Captured before the click so waitForDialog returns the brand picker and not a dialog
        // shown earlier.
        Dialog previous = ShadowDialog.getLatestDialog();
        AppDriver.click(form, R.id.tv_introduce_customers_service);
        clickText(waitForDialog(previous).getWindow().getDecorView(), "暖暖产后·盆底修复");
        // The chosen brand and service is written back into the form.
        assertTrue(AppDriver.shows(form, "暖暖产后·盆底修复"));
        AppDriver.click(form, R.id.tv_introduce_customers_submit);
        Activity success = driver.next();
        assertTrue(success instanceof SuccessActivity);
        // The toast from the submit is still the latest when the success screen opens.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        waitToShow(success, "客户信息已提交，我们会尽快与客户取得联系");
        AppDriver.click(success, R.id.tv_submit_success_records);
        Activity list = driver.next();
        assertTrue(list instanceof IntroduceCustomerListActivity);
        // The new customer is the newest row, awaiting review.
        waitToShow(list, "Zhang San");
        // findViewById returns the first row holding the id, which is the newest entry.
        assertEquals("Zhang San", ((TextView) list.findViewById(R.id.tv_introduce_customers_name)).getText().toString());
        assertEquals("待处理", ((TextView) list.findViewById(R.id.tv_introduce_customers_status)).getText().toString());
    }

    @Test
    public void introduceCustomerChecksThePhoneThenTheBrand() throws Exception {
        Activity partner = partnerCentre(ADMIN);
        AppDriver.click(partner, R.id.tv_partner_introduce_customers);
        Activity form = driver.next();
        AppDriver.type(form, R.id.tv_introduce_customers_name, "Zhang San");
        AppDriver.type(form, R.id.tv_introduce_customers_tel, "123");
        AppDriver.click(form, R.id.tv_introduce_customers_submit);
        // The phone number is checked on the device, so the toast is there at once and nothing is
        // sent.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // RxView drops a second click on the same button within a second
        AppDriver.type(form, R.id.tv_introduce_customers_tel, "13800138000");
        AppDriver.click(form, R.id.tv_introduce_customers_submit);
        // With a valid phone, the next missing field, the brand and service, is reported; the form
        // stays open.
        assertEquals("请选择品牌及服务类型", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void introducedCustomersAndPartnersPageToTheEnd() {
        Activity partner = partnerCentre(ADMIN);
        AppDriver.click(partner, R.id.rl_partner_introduced);
        Activity customers = driver.next();
        assertTrue(customers instanceof IntroduceCustomerListActivity);
        RecyclerView customerRows = customers.findViewById(R.id.rv_introduce_customers_list);
        pageToEnd(customerRows);
        // Only after the last-page toast does the adapter hold every row: 12 customers, matching
        // the partner centre's count.
        assertEquals(12, customerRows.getAdapter().getItemCount());

        AppDriver.click(partner, R.id.rl_partner_deal);
        Activity partners = driver.next();
        assertTrue(partners instanceof IntroducePartnerActivity);
        // The first partner row is awaited so the list has loaded before paging starts.
        waitToShow(partners, "朱琳(13800001310) 加入您的团队");
        RecyclerView partnerRows = partners.findViewById(R.id.rv_introduce_partner_list);
        pageToEnd(partnerRows);
        // 11 partners, again matching the partner centre.
        assertEquals(11, partnerRows.getAdapter().getItemCount());
    }

    @Test
    public void myCommissionAndAllIncomeRecords() {
        AppDriver.click(mine(ADMIN), R.id.rl_my_commission);
        Activity commission = driver.next();
        assertTrue(commission instanceof MyCommissionActivity);
        // Confirmed 2060 less 500 paid out (the refused 200 is returned), 550 awaiting confirmation.
        assertTrue(AppDriver.shows(commission, "¥ 1560.0"));
        assertTrue(AppDriver.shows(commission, "累计佣金：¥2610"));
        assertTrue(AppDriver.shows(commission, "¥ 2060"));
        assertTrue(AppDriver.shows(commission, "¥ 550"));
        // One income row shown on the commission screen before opening the full list.
        waitToShow(commission, "+310.00");
        AppDriver.click(commission, R.id.ll_my_commission_all_records);
        Activity records = driver.next();
        assertTrue(records instanceof TransactionRecordActivity);
        waitToShow(records, "推荐客户卫娜成交");
        RecyclerView rows = records.findViewById(R.id.rv_transaction_record);
        pageToEnd(rows);
        // All 14 income records, reached only after paging to the end.
        assertEquals(14, rows.getAdapter().getItemCount());
    }

    @Test
    public void withdrawIsRecordedAsPending() {
        Activity withdraw = withdrawal(ADMIN);
        // The card on file is shown masked, keeping the first four and last three digits.
        assertTrue(AppDriver.shows(withdraw, "6225*********234"));
        AppDriver.type(withdraw, R.id.et_cash_withdrawal, "200");
        AppDriver.click(withdraw, R.id.tv_cash_withdrawal_submit);
        Activity success = driver.next();
        assertTrue(success instanceof SuccessActivity);
        waitToShow(success, "提现申请已提交，预计1-3个工作日内到账");
        AppDriver.click(success, R.id.tv_submit_success_records);
        Activity records = driver.next();
        assertTrue(records instanceof WithdrawalsRecordActivity);
        waitToShow(records, "-200.00");
        // The newest row is this withdrawal, pending, to the card on file.
        assertEquals("审核中", ((TextView) records.findViewById(R.id.tv_my_commission_item_status)).getText().toString());
        assertEquals("提现（尾号1234）", ((TextView) records.findViewById(R.id.tv_my_commission_item_type)).getText().toString());
    }

    @Test
    public void withdrawalNeedsTheMinimumAndTheAvailableBalance() throws Exception {
        Activity withdraw = withdrawal(ADMIN);
        AppDriver.type(withdraw, R.id.et_cash_withdrawal, "50");
        AppDriver.click(withdraw, R.id.tv_cash_withdrawal_submit);
        // 50 is below the 100 minimum, refused on the device without a request.
        assertEquals("提现金额不符合规则", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        AppDriver.type(withdraw, R.id.et_cash_withdrawal, "1600");
        AppDriver.click(withdraw, R.id.tv_cash_withdrawal_submit);
        // 1600 passes the minimum but exceeds the 1560 available, which the screen reports after
        // waiting on the server.
        AppDriver.waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()), 8000);
        Thread.sleep(1100);
        // Withdrawing all that is available leaves less than the minimum.
        AppDriver.click(withdraw, R.id.tv_cash_withdrawal_all_withdrawal);
        // The withdraw-all control fills the field with the whole available balance, 1560.
        assertEquals("1560", ((TextView) withdraw.findViewById(R.id.et_cash_withdrawal)).getText().toString());
        AppDriver.click(withdraw, R.id.tv_cash_withdrawal_submit);
        // The full withdrawal succeeds and opens the success screen; the withdrawal screen stays
        // underneath for the next try.
        assertTrue(driver.next() instanceof SuccessActivity);
        Thread.sleep(1100);
        // Clears the earlier insufficient-balance toast, so the wait below can only pass on a new
        // one.
        ShadowToast.reset();
        AppDriver.type(withdraw, R.id.et_cash_withdrawal, "100");
        AppDriver.click(withdraw, R.id.tv_cash_withdrawal_submit);
        // With the 1560 already taken, even the 100 minimum is more than is left.
        AppDriver.waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    @Test
    public void setTheWithdrawalAccountWithTheSmsCode() {
        Activity account = bankAccount(MEMBER);
        // MEMBER is the seeded account this test stores a bank account for; the notice names the
        // phone the account is tied to.
        assertTrue(AppDriver.shows(account, "提现账户将与手机号" + MEMBER + "绑定，请确认信息准确无误"));
        String code = requestBankCode(account, MEMBER);
        fillBankAccount(account, "周宁", code);
        AppDriver.click(account, R.id.tv_cash_withdrawal_account_submit);
        AppDriver.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 8000);
        // The stored account is read back through the same request the app uses, not from the
        // screen.
        DistributeInfoBean info = fetchDistributeInfo();
        assertEquals("周宁", info.bankUserName);
        assertEquals("招商银行", info.bankName);
        assertEquals("6225880137005678", info.bankCardNo);
        assertEquals("上海分行浦东支行", info.openBank);
    }

    @Test
    public void bankAccountChecksTheNameAndTheSmsCode() throws Exception {
        Activity account = bankAccount(MEMBER);
        // With every field blank, the name is the first thing reported.
        fillBankAccount(account, "", "");
        AppDriver.click(account, R.id.tv_cash_withdrawal_account_submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        fillBankAccount(account, "周宁", "123");
        AppDriver.click(account, R.id.tv_cash_withdrawal_account_submit);
        // A three-digit code is refused on the device before any request.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // A code other than the one sent is refused by the server, and nothing is stored.
        String code = requestBankCode(account, MEMBER);
        Thread.sleep(1100);
        // Whichever of the two values differs from the code sent is used, so the server must get a
        // wrong code.
        fillBankAccount(account, "周宁", code.equals("111111") ? "222222" : "111111");
        AppDriver.click(account, R.id.tv_cash_withdrawal_account_submit);
        AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 8000);
        // The refused submit leaves the server's record without a card number.
        assertEquals("", fetchDistributeInfo().bankCardNo);
    }

    @Test
    public void adminSetsTheSplitAndItShowsAgain() {
        MainTabActivity main = mine(ADMIN);
        AppDriver.click(main, R.id.rl_agency_commission_setting);
        Activity setting = driver.next();
        assertTrue(setting instanceof CommissionSettingActivity);
        // The split saved before: 10% and 5% on the first brand.
        View first = commissionRow(setting, "总佣金30%");
        assertEquals("10%", levelText(first, R.id.et_commission_setting_item_first_level_commission_percentage));
        assertEquals("5%", levelText(first, R.id.et_commission_setting_item_second_level_commission_percentage));
        ((TextView) commissionRow(setting, "总佣金20%").findViewById(
                R.id.et_commission_setting_item_first_level_commission_percentage)).setText("10");
        Dialog previous = ShadowDialog.getLatestDialog();
        AppDriver.click(setting, R.id.rl_commission_setting_header_member_name);
        // Picks a partner alias from the picker that opens after its list loads.
        clickText(waitForDialog(previous).getWindow().getDecorView(), "推广大使");
        assertTrue(AppDriver.shows(setting, "推广大使"));
        AppDriver.click(setting, R.id.tv_agency_commission_setting_submit);
        Activity success = driver.next();
        assertTrue(success instanceof SuccessActivity);
        waitToShow(success, "佣金比例设置成功，次日零点起生效。");
        AppDriver.click(success, R.id.tv_setting_success_finish);
        // Finishing the success screen leads to my commission.
        assertTrue(driver.next() instanceof MyCommissionActivity);
        // The chosen alias shows up in the distributor info UserUtils holds once the app has
        // fetched it again.
        AppDriver.waitFor(() -> "推广大使".equals(UserUtils.getDistributeInfo().partnerAlias), 8000);

        AppDriver.click(main, R.id.rl_agency_commission_setting);
        // Reopening reloads the split from the server, so these values prove it was saved.
        Activity reopened = driver.next();
        View second = commissionRow(reopened, "总佣金20%");
        assertEquals("10%", levelText(second, R.id.et_commission_setting_item_first_level_commission_percentage));
        // The second level that was never typed comes back as 0%.
        assertEquals("0%", levelText(second, R.id.et_commission_setting_item_second_level_commission_percentage));
        // The first brand keeps its 5% second level.
        assertEquals("5%", levelText(commissionRow(reopened, "总佣金30%"), R.id.et_commission_setting_item_second_level_commission_percentage));
        assertTrue(AppDriver.shows(reopened, "推广大使"));
    }

    @Test
    public void memberAccountCannotSetTheSplit() {
        AppDriver.click(mine(MEMBER), R.id.rl_agency_commission_setting);
        Activity setting = driver.next();
        View row = commissionRow(setting, "总佣金30%");
        // A member sees the level fields but cannot edit them, and the submit bar is hidden.
        assertFalse(row.findViewById(R.id.et_commission_setting_item_first_level_commission_percentage).isEnabled());
        assertEquals(View.GONE, setting.findViewById(R.id.rl_agency_commission_setting_submit).getVisibility());
        assertFalse(AppDriver.shows(setting, "提交"));
        // The server refuses a member's split too.
        HttpHelper.httpPost(HttpHelper.getRequestParams_SetCommission("[{\"b\":\"1\",\"c\":\"0.2,\"}]", "合伙人"),
                new ResultDTOCallback<ResultDTO>() {
                    @Override
                    public void onSuccess(ResultDTO result) {
                        ResultHelper.isValid(result);
                    }
                });
        // The server's refusal message ends up as a toast, which the test waits for.
        AppDriver.waitFor(() -> "只有机构管理员可以设置佣金".equals(ShadowToast.getTextOfLatestToast()), 8000);
    }
}
