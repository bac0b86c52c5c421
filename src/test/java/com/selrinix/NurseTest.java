/*
 * Robolectric tests that drive the app as a customer whose maternity nurse is dispatched, in
 * service or not yet assigned, through the my-nurse screen and the screens it opens. Each test
 * logs in through AppDriver, reaches the nurse screen with myNurse or myNurseLoaded, acts on
 * views, and checks both the visible labels and the records the in-process server keeps for the
 * phone number. The scanner is fed a PNG written by cameraSees through a system property that
 * tearDown clears. Confirm dialogs are answered with answer(), which idles the main looper so
 * their handlers run before the next assertion.
 */
package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.activity.MyYsActivity;
import com.selrinix.activity.MyYsAflActivity;
import com.selrinix.activity.MyYsAflRecordActivity;
import com.selrinix.activity.OrderDetailActivity;
import com.selrinix.activity.RhActivity;
import com.selrinix.activity.ShowImageActivity;
import com.selrinix.activity.YsDetailActivity;
import com.selrinix.data.VacationVO;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.fragment.DiaryFragment;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My maternity nurse during service, from the Mine tab's "my nurse" row (and the home
 * leave bar). Confirming the move-out has no path: no code sets the label its button needs.
 */
@RunWith(RobolectricTestRunner.class)
public class NurseTest {
    /** In service, with a check report, diaries and a leave request waiting. */
    private static final String IN_SERVICE = "13900001100";
    /** Nurse dispatched and on her way (GO_TO). */
    private static final String ON_THE_WAY = "13900001101";
    /** Nurse being dispatched, no nurse record yet. */
    private static final String NO_NURSE = "13900001102";

    /**
     * Rebuilt before each test, so no server record or activity stack carries from one test to the
     * next.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Both preferences are saved before any test calls launch, so the app starts with them
        // already set.
        SPManager.saveBoolean("firstLove", true);
        SPManager.saveString("CHOOSEDCITY", "上海");
    }

    @After
    public void tearDown() {
        // Clears the picture path set by cameraSees, so a test that never scans cannot pick up a
        // code left by an earlier test.
        System.clearProperty(CaptureActivity.CAMERA_PROPERTY);
        driver.stop();
    }

    /** Logs in, opens Mine and taps "my nurse" once the nurse status has loaded. */
    private Activity myNurse(String phone, String statusText) {
        // The first activity after launch is the login screen, which is handed straight to logIn.
        driver.launch();
        Activity main = driver.logIn(driver.next(), phone);
        AppDriver.click(main, R.id.tab_mine);
        // The status text comes from the server, so clicking the row before it shows could open
        // the screen before the nurse data has loaded.
        AppDriver.waitFor(() -> AppDriver.shows(main, statusText), 8000);
        AppDriver.click(main, R.id.myhls_lay);
        // Not type-checked here, so the test with no nurse can use the same path.
        return driver.next();
    }

    private Activity myNurseLoaded(String phone, String statusText, String name) {
        // Adds to myNurse a check that the screen is MyYsActivity and a wait for the nurse's name,
        // the sign that her record has loaded.
        Activity ys = myNurse(phone, statusText);
        assertTrue(ys instanceof MyYsActivity);
        AppDriver.waitFor(() -> AppDriver.shows(ys, name), 8000);
        return ys;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The server-side nurse record for this phone; tests read its status fields after an action to
     * prove the request reached the server.
     */
    private JSONObject nurse(String phone) {
        return driver.server.tablesOf(phone).getJSONObject("myYuesao");
    }

    /** Points the camera at a picture: the QR code of the text, or a blank card when text is null. */
    private static void cameraSees(String text) throws IOException, WriterException {
        // RGB image the same size as the code matrix, so every pixel maps to one matrix cell.
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A fresh 300-square BitMatrix has no bit set, so the null case gives an all-white picture
        // that holds no code.
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set bits are drawn black and clear bits white, the dark-on-light layout a QR
                // reader expects.
                picture.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("camera", ".png");
        // The file is removed when the JVM exits, and each call writes a new one.
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        // CaptureActivity reads the picture from this property instead of a camera.
        System.setProperty(CaptureActivity.CAMERA_PROPERTY, file.getPath());
    }

    /** Taps the button that opens the scanner, runs the scanner, and hands its result back to the screen. */
    private void scan(Activity from, int buttonId) {
        AppDriver.click(from, buttonId);
        // The scanner is started for a result; 111 is the request code the screen passes, and it
        // must match for the result to be routed back.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(111, request.requestCode);
        // setup() runs the scanner's lifecycle with the same intent, which decodes the picture and
        // finishes at once.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        assertTrue(scanner.isFinishing());
        // Delivers the scanner's result code and intent to the calling screen as if the scanner
        // had returned normally.
        shadowOf(from).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void viewMyNurseProfileCertificatesAndCustomerService() {
        Activity ys = myNurseLoaded(IN_SERVICE, "服务中", "张秀兰");
        assertEquals("安心母婴中心(徐汇店)", text(ys, R.id.shop_tv));
        // The elapsed-time label is built from the server's service start and the 26-day term.
        assertEquals("已服务时长：2天0小时/26天", text(ys, R.id.currentstime_tv));
        AppDriver.click(ys, R.id.ys_avatar_lay);
        Activity detail = driver.next();
        assertTrue(detail instanceof YsDetailActivity);
        assertTrue(AppDriver.shows(detail, "金牌月嫂"));
        assertTrue(AppDriver.shows(detail, "籍贯：四川省成都市"));
        assertTrue(AppDriver.shows(detail, "护理过双胞胎  |  护理过早产儿"));
        AppDriver.click(detail, R.id.auth_health);
        // Tapping auth_health opens ShowImageActivity with SelectedPositon 2, the index of that
        // picture in the viewer.
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(2, image.getIntExtra("SelectedPositon", -1));
        // Customer service: the service person's card, whose call row dials the service number.
        AppDriver.click(ys, R.id.right_iv);
        // The service card is a Dialog, so it is taken from ShadowDialog and not from the
        // activity's views.
        Dialog service = ShadowDialog.getLatestDialog();
        assertEquals("李婷", ((TextView) service.findViewById(R.id.name_tv)).getText().toString());
        AppDriver.tap(service.findViewById(R.id.call_lay));
        Intent dial = shadowOf(ys).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-668-0707", dial.getDataString());
    }

    @Test
    public void withNoNurseTheScreenShowsEmpty() {
        Activity ys = myNurse(NO_NURSE, "派单中");
        // The empty message comes first as a toast once the server answers, then the test checks
        // the screen shows the same text.
        AppDriver.waitFor(() -> ys.getString(R.string.empty_ys).equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertTrue(AppDriver.shows(ys, ys.getString(R.string.empty_ys)));
    }

    @Test
    public void scanningTheNursesCodeConfirmsHerArrival() throws Exception {
        Activity ys = myNurseLoaded(ON_THE_WAY, "月嫂已出发", "王丽");
        // While the nurse is on her way, the third button carries the scan label; once arrival is
        // confirmed it becomes the diary button.
        assertEquals("扫码到岗", text(ys, R.id.third_bt));
        cameraSees("yuesaoId:89");
        scan(ys, R.id.third_bt);
        AppDriver.waitFor(() -> "护理日志".equals(text(ys, R.id.third_bt)), 8000);
        // The server moves the nurse record to SERVICE only when it accepts the scanned code.
        assertEquals("SERVICE", nurse(ON_THE_WAY).getString("status"));
    }

    @Test
    public void aCodeThatIsNotANursesIsRefused() throws Exception {
        Activity ys = myNurseLoaded(ON_THE_WAY, "月嫂已出发", "王丽");
        // Another text: the app refuses it and sends nothing.
        cameraSees("https://example.com/menu");
        scan(ys, R.id.third_bt);
        // Checked without waiting: a text without the nurse prefix is refused on the device,
        // before any request.
        assertEquals(ys.getString(R.string.notsupport), ShadowToast.getTextOfLatestToast());
        // A picture without a code.
        cameraSees(null);
        scan(ys, R.id.third_bt);
        // Also immediate: the blank picture fails to decode inside the scanner.
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        // Another nurse's code: the server refuses it.
        cameraSees("yuesaoId:88");
        scan(ys, R.id.third_bt);
        // The well-formed code with another id does reach the server, so its refusal is awaited;
        // the record stays GO_TO.
        AppDriver.waitFor(() -> "该月嫂不是您预约的月嫂".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals("GO_TO", nurse(ON_THE_WAY).getString("status"));
    }

    /** Taps the sure or cancel button of the confirm dialog now showing. */
    private static void answer(int buttonId) {
        // The dialog is not part of the activity's view tree, so the button is found through the
        // latest dialog.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(buttonId));
        // Idling the main looper runs the click and anything it posts before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmTheMoveInCheckReport() {
        Activity ys = myNurseLoaded(IN_SERVICE, "服务中", "张秀兰");
        assertEquals("待确认", text(ys, R.id.rh_status_tv));
        AppDriver.click(ys, R.id.rh_status_lay);
        Activity rh = driver.next();
        assertTrue(rh instanceof RhActivity);
        // The report sections arrive from the server; the wait is on the first one before the
        // others are checked.
        AppDriver.waitFor(() -> AppDriver.shows(rh, "皮肤"), 8000);
        assertTrue(AppDriver.shows(rh, "宝宝情况") && AppDriver.shows(rh, "乳房"));
        // Cancel in the dialog sends nothing.
        AppDriver.click(rh, R.id.commit_bt);
        answer(R.id.cancel_bt);
        // Cancel leaves the screen open and the server record unchanged.
        assertFalse(rh.isFinishing());
        assertEquals("WAITCONFIRM", nurse(IN_SERVICE).getString("inHomeStatus"));
        AppDriver.click(rh, R.id.commit_bt);
        answer(R.id.sure_bt);
        // The screen finishes only after the server accepts the confirmation, so the toast and
        // record are checked after this wait.
        AppDriver.waitFor(rh::isFinishing, 8000);
        assertEquals(rh.getString(R.string.rhcheckeidt_success_hint), ShadowToast.getTextOfLatestToast());
        assertEquals("CONFIRM", nurse(IN_SERVICE).getString("inHomeStatus"));
        // The nurse screen relabels the report status from the server, so it is awaited and not
        // read at once.
        AppDriver.waitFor(() -> "已确认".equals(text(ys, R.id.rh_status_tv)), 8000);
    }

    private DiaryFragment diaryOf(FragmentActivity diaries, String date) {
        // The ViewPager creates fragments lazily, so this waits until the fragment for the date
        // exists and has its view.
        AppDriver.waitFor(() -> diaries.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> date.equals(f.getArguments().getString("date")) && f.getView() != null), 8000);
        // Repeats the date match, now without the view check, to return the fragment itself.
        for (Fragment f : diaries.getSupportFragmentManager().getFragments()) {
            if (date.equals(f.getArguments().getString("date"))) {
                return (DiaryFragment) f;
            }
        }
        // Reached only if no fragment carries the date; the AssertionError names it.
        throw new AssertionError(date);
    }

    private JSONObject diaryOnServer(String date) {
        // Always reads the IN_SERVICE account's diaries, the only account whose diaries these
        // tests use.
        for (Object d : driver.server.tablesOf(IN_SERVICE).getJSONArray("diaries")) {
            if (date.equals(((JSONObject) d).getString("date"))) {
                return (JSONObject) d;
            }
        }
        throw new AssertionError(date);
    }

    @Test
    public void approveTheDaysNursingDiary() throws Exception {
        Activity ys = myNurseLoaded(IN_SERVICE, "服务中", "张秀兰");
        AppDriver.click(ys, R.id.third_bt);
        FragmentActivity diaries = (FragmentActivity) driver.next();
        DiaryFragment today = diaryOf(diaries, "2026-12-03");
        Button check = today.getView().findViewById(R.id.commit_bt);
        // The button shows only after the day's diary loads, and only an unreviewed day reads as
        // the review label.
        AppDriver.waitFor(() -> check.getVisibility() == View.VISIBLE && "审核日志".equals(check.getText().toString()), 8000);
        assertTrue(AppDriver.listHolds(today.getView().findViewById(R.id.recycler_view), "脐带护理"));
        AppDriver.tap(check);
        // The approval popup lives in its own window and is held in a private field, so reflection
        // is the way to reach its content.
        java.lang.reflect.Field field = DiaryFragment.class.getDeclaredField("approvePopup");
        field.setAccessible(true);
        View popup = ((PopupWindow) field.get(today)).getContentView();
        assertTrue(((PopupWindow) field.get(today)).isShowing());
        // Picks an option in the popup before the remark is typed and sent.
        AppDriver.tap(popup.findViewById(R.id.pj_my_lay));
        ((EditText) popup.findViewById(R.id.content_et)).setText("谢谢您的照顾");
        AppDriver.tap(popup.findViewById(R.id.ok_bt));
        AppDriver.waitFor(() -> "已审核".equals(check.getText().toString()), 8000);
        // After review the button stays disabled, so the same day cannot be sent twice.
        assertFalse(check.isEnabled());
        JSONObject approved = diaryOnServer("2026-12-03");
        assertTrue(approved.getBooleanValue("status"));
        // The server keeps the review outcome and remark in fields of the diary record; the
        // content check shows the diary entries were left as they were.
        assertEquals("NORMAL", approved.getString("_processStatus"));
        assertEquals("谢谢您的照顾", approved.getString("_remarks"));
        assertEquals(2, approved.getJSONArray("content").size());
        // A day approved before opens with its button disabled.
        Button before = diaryOf(diaries, "2026-12-02").getView().findViewById(R.id.commit_bt);
        AppDriver.waitFor(() -> "已审核".equals(before.getText().toString()), 8000);
        assertFalse(before.isEnabled());
    }

    @Test
    public void agreeToTheLeaveRequestAndSeeTheHistory() {
        Activity ys = myNurseLoaded(IN_SERVICE, "服务中", "张秀兰");
        assertEquals("待审核", text(ys, R.id.afl_status_tv));
        AppDriver.click(ys, R.id.afl_lay);
        Activity afl = driver.next();
        assertTrue(afl instanceof MyYsAflActivity);
        AppDriver.waitFor(() -> AppDriver.shows(afl, "感冒发烧，需要休息一天"), 8000);
        assertEquals("病假", text(afl, R.id.afl_type_tv));
        // agree_bt opens a confirm dialog; the server is told only after sure is tapped.
        AppDriver.click(afl, R.id.agree_bt);
        answer(R.id.sure_bt);
        AppDriver.waitFor(afl::isFinishing, 8000);
        assertEquals(afl.getString(R.string.afl_audit_success), ShadowToast.getTextOfLatestToast());
        // Once the request is answered, the same card on the nurse screen leads to the history
        // instead of the pending request.
        AppDriver.waitFor(() -> "已同意".equals(text(ys, R.id.afl_status_tv)), 8000);
        // Once answered, the leave card opens the history.
        AppDriver.click(ys, R.id.afl_lay);
        Activity history = driver.next();
        assertTrue(history instanceof MyYsAflRecordActivity);
        CustomRecyclerView list = history.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(list, "家中有事"), 8000);
        // Newest first: the request just agreed to, now SUCCESS.
        VacationVO newest = (VacationVO) list.getAdapterList().get(0).getObject();
        assertEquals(302, newest.id.intValue());
        assertEquals("SUCCESS", newest.status);
        // Confirms the agreement reached the server record too, not only the list.
        assertEquals("SUCCESS", vacation(302).getString("status"));
    }

    private JSONObject vacation(int id) {
        // Scans the IN_SERVICE account's vacations by numeric id; an unknown id fails with an
        // AssertionError.
        for (Object v : driver.server.tablesOf(IN_SERVICE).getJSONArray("vacations")) {
            if (((JSONObject) v).getIntValue("id") == id) {
                return (JSONObject) v;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void renewTheServiceWhichWaitsForPaymentThenPayByWeChat() {
        Activity ys = myNurseLoaded(IN_SERVICE, "服务中", "张秀兰");
        assertEquals("续约", text(ys, R.id.first_bt));
        // The dialog opens once the renewal terms have loaded.
        AppDriver.waitFor(() -> {
            // Clicking inside the condition repeats the tap on each check until the terms have
            // loaded and the dialog with its day list is showing.
            AppDriver.click(ys, R.id.first_bt);
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.dialog_listview) != null;
        }, 8000);
        Dialog renew = ShadowDialog.getLatestDialog();
        ListView days = renew.findViewById(R.id.dialog_listview);
        // The dialog offers 15 rows of days.
        assertEquals(15, days.getAdapter().getCount());
        TextView price = renew.findViewById(R.id.price_tv);
        // The price follows the days picked: 12800 for 26 days is 492.31 a day.
        AppDriver.tapRow(days, 0);
        AppDriver.waitFor(() -> "续约金额：¥492.31".equals(price.getText().toString()), 8000);
        AppDriver.tapRow(days, 9);
        AppDriver.waitFor(() -> "续约金额：¥4,923.1".equals(price.getText().toString()), 8000);
        // Only the last tapped row is selected; tapping row 9 cleared row 0.
        assertFalse(days.getAdapter().getView(0, null, days).findViewById(R.id.name_tv).isSelected());
        assertTrue(days.getAdapter().getView(9, null, days).findViewById(R.id.name_tv).isSelected());
        AppDriver.tap(renew.findViewById(R.id.sure_bt));
        AppDriver.waitFor(() -> ys.getString(R.string.applyforxuyue_success).equals(ShadowToast.getTextOfLatestToast()), 8000);
        JSONObject nurse = nurse(IN_SERVICE);
        assertEquals("CREATE", nurse.getString("renewOrderStatus"));
        JSONArray orders = driver.server.tablesOf(IN_SERVICE).getJSONArray("serviceOrders");
        // The renewal order is taken as the last entry of the server's order list, and its number
        // must match the one the nurse record points to.
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals(nurse.getString("renewOrderNo"), order.getString("orderNo"));
        // The server stores the price for the chosen days, the same 4923.1 the dialog showed.
        assertEquals(4923.1, order.getDoubleValue("price"), 0.001);
        // The renewal now waits for payment: the button opens the renewal order.
        AppDriver.waitFor(() -> "续约(待付款)".equals(text(ys, R.id.first_bt)), 8000);
        AppDriver.click(ys, R.id.first_bt);
        // In this state the first button opens the renewal order instead of the renewal dialog.
        Intent detail = shadowOf(ys).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.getString("orderNo"), detail.getStringExtra("OrderNo"));
        assertTrue(detail.getBooleanExtra("isXuyue", false));
        // Paying it takes the app's failure path here (as for an unpaid service order; My nurse says so): the renewal still waits.
        OrderDetailActivity pay = (OrderDetailActivity) driver.start(detail);
        // Waits until the pay bar is shown and labelled for paying before choosing a payment way.
        AppDriver.waitFor(() -> pay.findViewById(R.id.bottom_lay).isShown()
                && text(pay, R.id.pay_tv).contains(pay.getString(R.string.order_status_paynow)), 8000);
        ServiceOrderTest.pay(pay, R.id.payway_ali_lay);
        AppDriver.waitFor(() -> ys.getString(R.string.xy_failed).equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertFalse(pay.isFinishing());
        // The server order and nurse record stay CREATE after the failed payment.
        assertEquals("CREATE", order.getString("status"));
        assertEquals("CREATE", nurse(IN_SERVICE).getString("renewOrderStatus"));
        // WeChat, with the test's own success, pays it on the server too: My nurse offers renewing again.
        ServiceOrderTest.payByWeChat(driver, pay);
        assertEquals("PAY", order.getString("status"));
        assertEquals("PAY", nurse(IN_SERVICE).getString("renewOrderStatus"));
        // Once the renewal is paid the first button goes back to plain renewal.
        AppDriver.waitFor(() -> "续约".equals(text(ys, R.id.first_bt)), 8000);
    }

    @Test
    public void fromTheHomeLeaveBarRefuseTheRequestCancelSendsNothing() {
        driver.launch();
        Activity main = driver.logIn(driver.next(), IN_SERVICE);
        View bar = main.findViewById(R.id.warn_lay);
        // Pulling the home list refreshes it, which brings in the pending-leave state the bar
        // depends on.
        AppDriver.pullDown(main.findViewById(R.id.list_pull_layout));
        // A leave request waits: the home warning bar slides in.
        AppDriver.waitFor(() -> bar.getAnimation() != null
                || ((android.view.ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin >= 0, 8000);
        AppDriver.click(main, R.id.afl_bt);
        Activity afl = driver.next();
        assertTrue(afl instanceof MyYsAflActivity);
        AppDriver.waitFor(() -> AppDriver.shows(afl, "感冒发烧，需要休息一天"), 8000);
        AppDriver.click(afl, R.id.refuse_bt);
        answer(R.id.cancel_bt);
        assertFalse(afl.isFinishing());
        // Cancel leaves request 302 waiting on the server.
        assertEquals("WAIT", vacation(302).getString("status"));
        AppDriver.click(afl, R.id.refuse_bt);
        answer(R.id.sure_bt);
        AppDriver.waitFor(afl::isFinishing, 8000);
        assertEquals(afl.getString(R.string.afl_refused_success), ShadowToast.getTextOfLatestToast());
        assertEquals("REFUSED", vacation(302).getString("status"));
        // The refusal is recorded both on the request and on the nurse record.
        assertEquals("REFUSED", nurse(IN_SERVICE).getString("vacationStatus"));
    }

    @Test
    public void anUncheckedMoveOutReportAndAnEmptyDiaryDayCannotBeConfirmed() {
        Activity ys = myNurseLoaded(IN_SERVICE, "服务中", "张秀兰");
        // The nurse has not filled the move-out report yet: the server refuses the confirmation.
        AppDriver.click(ys, R.id.lh_status_lay);
        Activity rh = driver.next();
        // The hint is set on opening, before the report loads, so it is checked without waiting.
        assertEquals(rh.getString(R.string.lh_check_lc_djc_des), text(rh, R.id.hint_tv));
        AppDriver.waitFor(() -> AppDriver.shows(rh, "宝宝离户情况"), 8000);
        AppDriver.click(rh, R.id.commit_bt);
        answer(R.id.sure_bt);
        // The server refuses because the nurse has not done the check; the screen stays open and
        // the record stays WAITCHECK.
        AppDriver.waitFor(() -> "月嫂尚未完成检查".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertFalse(rh.isFinishing());
        assertEquals("WAITCHECK", nurse(IN_SERVICE).getString("outHomeStatus"));
        // The first service day has no diary: no button to check it.
        AppDriver.click(ys, R.id.third_bt);
        FragmentActivity diaries = (FragmentActivity) driver.next();
        ((android.support.v4.view.ViewPager) diaries.findViewById(R.id.viewpager)).setCurrentItem(0);
        DiaryFragment first = diaryOf(diaries, "2026-12-01");
        // A day without a diary hides the review button and shows the container's empty view.
        AppDriver.waitFor(() -> first.getView().findViewById(R.id.commit_bt).getVisibility() == View.GONE
                && "empty".equals(((ViewContainer) first.getView().findViewById(R.id.content_layout)).getKeyOfShownView()), 8000);
    }
}
