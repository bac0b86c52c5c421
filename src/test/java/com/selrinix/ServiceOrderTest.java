/*
 * Robolectric tests that drive the app as a seeded user through the Mine tab's order lists. They
 * cover order counts and an order's detail, cancelling an unpaid order, and booking a nurse and
 * changing that booking. They also cover rating a finished service with a gallery photo, paying by
 * Alipay and WeChat, and viewing a submitted rating. Each test gets a fresh AppDriver launch in
 * setUp and stops it in tearDown, and takes every new screen from driver.next() right after the
 * action that opens it. Results are checked on screen, in toasts and in the driver's server
 * tables, which serverStatus and the booking test read per phone number.
 */
package com.selrinix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.activity.AppraiseActivity;
import com.selrinix.activity.AppraiseResultActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.MineOrderActivity;
import com.selrinix.activity.OrderDetailActivity;
import com.selrinix.activity.YsYuyueActivity;
import com.selrinix.activity.YuyueSuccessActivity;
import com.selrinix.api.ApiConstants;
import com.selrinix.db.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeded user's service orders, cancelling, booking a nurse, rating. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {
    /**
     * The seeded user every test logs in as, except viewMySubmittedRating; serverStatus and the
     * booking test read this user's server tables.
     */
    private static final String PHONE = "13900001000";
    private AppDriver driver;
    /**
     * Null until mine runs; orders calls mine when it is still null, so a test can begin straight
     * from an order list.
     */
    private MainTabActivity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Stored before launch, so the app starts with these preferences already saved.
        SPManager.saveBoolean("firstLove", true);
        SPManager.saveString("CHOOSEDCITY", "上海");
        driver.launch();
    }

    /** Logs in and opens the Mine tab. */
    private void mine(String phone) {
        // The screen driver.next() hands back is passed to logIn, and the screen logIn returns is
        // kept as the main tab.
        main = (MainTabActivity) driver.logIn(driver.next(), phone);
        AppDriver.click(main, R.id.tab_mine);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private static void idle() {
        // Runs the main looper's pending tasks so adapter updates and layouts posted by earlier
        // steps are done before rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The row of the list that shows this text, as the list shows it: found by binding each row
     * (as its adapter makes it), then scrolled to and laid out in the list, so it can be tapped.
     */
    private static View row(RecyclerView list, String text) {
        idle();
        // Each position is bound into a fresh holder rather than read from the list's own
        // children, so rows not laid out yet are checked too; only the matching position is then
        // brought into the list by AppDriver.row.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder holder;
            try {
                // When creating a holder throws IllegalStateException, that position is skipped
                // and the search goes on, so a header view already attached to the list doesn't
                // end the search.
                holder = adapter.createViewHolder(list, adapter.getItemViewType(p));
            } catch (IllegalStateException attachedHeader) {
                continue;
            }
            adapter.bindViewHolder(holder, p);
            if (shows(holder.itemView, text)) return AppDriver.row(list, p);
        }
        // Reached only when no bound row shows the text, so calling row doubles as an assertion
        // that such a row exists.
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        // A view that is not VISIBLE fails along with all its children, so text in a hidden label
        // never counts as shown.
        if (view.getVisibility() != View.VISIBLE) return false;
        // Only an exact match of the whole text counts; a label that merely contains it does not.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens one of the Mine tab's order rows, once its list has loaded. */
    private MineOrderActivity orders(int rowId) {
        if (main == null) mine(PHONE);
        AppDriver.click(main, rowId);
        MineOrderActivity list = (MineOrderActivity) driver.next();
        CustomRecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits for the adapter list to fill, so callers can count its rows and search them right
        // away.
        AppDriver.waitFor(() -> !rows.getAdapterList().isEmpty(), 8000);
        return list;
    }

    @Test
    public void ordersByStatusWithBadgesToDetail() {
        mine(PHONE);
        // The badges fill in after the tab opens, so the test waits for the wait-pay badge and
        // then reads the other two directly.
        AppDriver.waitFor(() -> "2".equals(text(main, R.id.waitpaycount_tv)), 8000);
        assertEquals("1", text(main, R.id.canusecount_tv));
        assertEquals("1", text(main, R.id.waitpjcount_tv));
        // The all list is expected to hold the 2 wait-pay, 1 usable and 1 to-rate orders counted
        // by the badges, plus the expired one: 2 + 1 + 1 + 1 = 5 rows.
        MineOrderActivity all = orders(R.id.order_all_lay);
        CustomRecyclerView rows = all.findViewById(R.id.recycler_view);
        // An unpaid order past its payment window has expired: listed, but not counted as waiting for payment.
        assertEquals(5, rows.getAdapterList().size());
        // Called only for its check: row fails if no row shows the expired label.
        row(rows, all.getString(R.string.order_expired));
        AppDriver.tap(row(rows, all.getString(R.string.order_waitpay)));
        OrderDetailActivity detail = (OrderDetailActivity) driver.next();
        AppDriver.waitFor(() -> AppDriver.shows(detail, "专业催乳 单次"), 8000);
        // Only the part of paynow_less before its first '%' is compared, which is the fixed text
        // ahead of the format placeholder, since the amount filled in after it varies by order.
        assertTrue(text(detail, R.id.pay_tv).startsWith(detail.getString(R.string.paynow_less).split("%")[0]));
        assertEquals(detail.getString(R.string.cancelorder), text(detail, R.id.cancel_tv));
    }

    @Test
    public void cancelAnUnpaidOrder() {
        MineOrderActivity waitPay = orders(R.id.order_waitpay_lay);
        CustomRecyclerView rows = waitPay.findViewById(R.id.recycler_view);
        // Two unpaid orders to begin with; after the cancel, the wait below expects one left.
        assertEquals(2, rows.getAdapterList().size());
        AppDriver.tap(row(rows, waitPay.getString(R.string.order_waitpay)).findViewById(R.id.cancelorder_bt));
        AppDriver.waitFor(() -> rows.getAdapterList().size() == 1, 8000);
        assertEquals(waitPay.getString(R.string.cancelorder_success), ShadowToast.getTextOfLatestToast());
        // The cancelled row is the one holding order S10001, so that number must be gone from the
        // list.
        assertFalse(AppDriver.listHolds(rows, "S10001"));
    }

    /** Picks the picker's preselected day (tomorrow for a booking) and confirms it. */
    private static void pickDate(Activity form) {
        // Opens the date picker dialog; its sure button accepts the day it already shows.
        AppDriver.click(form, R.id.yytime_tv);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt));
        // Lets the picked date reach the form's time field before the next step reads or submits
        // it.
        idle();
    }

    /** The booking form of the paid nurse order, reached through "book now" on the usable list. */
    private YsYuyueActivity bookingForm() {
        mine(PHONE);
        // Waits until an object is stored under ApiConstants.MYYUESAOSTATUS() in SPManager before
        // opening the usable list, so the booking starts with that object present.
        AppDriver.waitFor(() -> SPManager.getInitialize().readObject(ApiConstants.MYYUESAOSTATUS()) != null, 8000);
        MineOrderActivity usable = orders(R.id.order_canuse_lay);
        // The row showing the "book now" label is found first, then its opr_bt button is tapped to
        // open the booking form.
        AppDriver.tap(row(usable.findViewById(R.id.recycler_view), usable.getString(R.string.service_ljyy))
                .findViewById(R.id.opr_bt));
        YsYuyueActivity form = (YsYuyueActivity) driver.next();
        AppDriver.waitFor(() -> AppDriver.shows(form, "金牌月嫂 26天"), 8000);
        return form;
    }

    private static void submit(YsYuyueActivity form) {
        AppDriver.click(form, R.id.yuyue_tv);
    }

    @Test
    public void bookANurseThenChangeTheBooking() {
        YsYuyueActivity form = bookingForm();
        // The form opens with the user's name already filled in.
        assertEquals("王芳", text(form, R.id.username_et));
        AppDriver.type(form, R.id.address_et, "漕溪北路88号");
        pickDate(form);
        AppDriver.type(form, R.id.remark_et, "无");
        submit(form);
        // Address, date and remark alone are refused as incomplete.
        assertEquals(form.getString(R.string.info_not_enough), ShadowToast.getTextOfLatestToast());
        AppDriver.type(form, R.id.email_et, "a@b.com");
        AppDriver.click(form, R.id.choose_destination2);
        // Cleared so that the next assertion can't pass on the toast left by the previous submit,
        // which has the same text.
        ShadowToast.reset();
        submit(form);
        // Email and the second destination option still leave the form incomplete; the hospital
        // name and address below are also required.
        assertEquals(form.getString(R.string.info_not_enough), ShadowToast.getTextOfLatestToast());
        AppDriver.type(form, R.id.cshospital_et, "国际妇婴保健院");
        AppDriver.type(form, R.id.hospital_address_et, "衡山路910号");
        // One option per choice group; the same array is reused on the edit form to check that
        // every choice comes back selected.
        int[] choices = {R.id.choose_destination2, R.id.roadway2_tv, R.id.yy_tj_age_2, R.id.yy_tj_area_2, R.id.yy_tj_body_1,
                R.id.yy_tj_character_2, R.id.yy_tj_experience_1, R.id.yy_tj_experience_4};
        for (int id : choices) AppDriver.click(form, id);
        AppDriver.type(form, R.id.username_et, "王芳123");
        submit(form);
        // A name with digits is refused with nameroleerror even when every other field is filled.
        assertEquals(form.getString(R.string.nameroleerror), ShadowToast.getTextOfLatestToast());
        AppDriver.type(form, R.id.username_et, "王芳");
        submit(form);
        // Submitting a complete form opens a confirm dialog, and its sure button sends the
        // booking.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt));
        YuyueSuccessActivity booked = (YuyueSuccessActivity) driver.next();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow in yyyy-MM-dd, the day pickDate accepts, computed in the default time zone so
        // it matches the picker's preselected day.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        AppDriver.waitFor(() -> AppDriver.shows(booked, "漕溪北路88号"), 8000);
        assertTrue(AppDriver.shows(booked, tomorrow));
        // The first reservation stored for this user, written by the submit above.
        com.alibaba.fastjson.JSONObject stored = driver.server.tablesOf(PHONE).getJSONArray("reservations").getJSONObject(0);
        // Eight stored fields are joined with spaces, so a single assertion checks each value the
        // selected choices were stored as.
        assertEquals("HOSPITAL PUBLIC 35-45岁 N FAT STEADY PAOFU FEMALE", String.join(" ", stored.getString("destType"),
                stored.getString("trafficType"), stored.getString("servantAge"), stored.getString("servantNativeRegion"),
                stored.getString("servantShape"), stored.getString("servantCharacter"), stored.getString("servantExperience"),
                stored.getString("babySex")));

        // Change the booking from the booking screen.
        AppDriver.click(booked, R.id.update_bt);
        // Opened by update_bt; it must come back with the booked address, date and choices.
        YsYuyueActivity edit = (YsYuyueActivity) driver.next();
        assertEquals("漕溪北路88号", text(edit, R.id.address_et));
        assertEquals(tomorrow, text(edit, R.id.yytime_tv));
        for (int id : choices) assertTrue(edit.findViewById(id).isSelected());
        AppDriver.type(edit, R.id.address_et, "漕溪北路99号");
        submit(edit);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt));
        // The edit screen closes after the change is confirmed; only then is the result screen
        // checked for the new address.
        AppDriver.waitFor(edit::isFinishing, 8000);
        AppDriver.waitFor(() -> AppDriver.shows(booked, "漕溪北路99号"), 8000);
        assertTrue(AppDriver.shows(booked, booked.getString(R.string.yuyue_result_success3)));
    }

    /** A small PNG in the app's files, as the gallery would hand it back. */
    private static File png() throws IOException {
        // Written into the app's own files directory so that the file Uri handed back below points
        // at a file the app can read.
        File f = new File(AppDriver.application().getFilesDir(), "photo.png");
        // An 8x8 bitmap in one solid colour is enough for a real PNG to decode and upload; PNG is
        // lossless, so the quality argument of 100 has no effect.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFCC3366);
        // try-with-resources closes the stream, so the PNG is complete on disk before the file is
        // returned.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void rateAFinishedServiceWithAPhoto() throws IOException {
        MineOrderActivity waitRate = orders(R.id.order_waitpj_lay);
        AppDriver.tap(row(waitRate.findViewById(R.id.recycler_view), waitRate.getString(R.string.mineservice_pinjia))
                .findViewById(R.id.opr_bt));
        AppraiseActivity rate = (AppraiseActivity) driver.next();
        AppDriver.click(rate, R.id.appraise_tv);
        // Submitting with no rating and no text is refused with pj_content_notnull.
        assertEquals(rate.getString(R.string.pj_content_notnull), ShadowToast.getTextOfLatestToast());
        // The fourth star inside ys_appraise_view gives the score of 4 that the review lookup at
        // the end expects.
        AppDriver.tap(rate.findViewById(R.id.ys_appraise_view).findViewById(R.id.four_star));
        idle();
        AppDriver.type(rate, R.id.content_et, "服务很专业");
        // The add tile, then "from the gallery"; the gallery hands back a picture.
        AppDriver.tap(((ViewGroup) ((ViewGroup) rate.findViewById(R.id.uploadimgview)).getChildAt(0)).getChildAt(0)
                .findViewById(R.id.iv));
        // The source dialog's list; row 0 is the gallery entry.
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        AppDriver.tapRow(sources, 0);
        // The pick request the app started for a result; its action must be ACTION_PICK.
        Intent pick = shadowOf(rate).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK to that request with the PNG's file Uri as data, as if the user had
        // chosen it in the gallery.
        shadowOf(rate).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        AppDriver.click(rate, R.id.appraise_tv);
        AppDriver.waitFor(rate::isFinishing, 8000);
        assertEquals(rate.getString(R.string.yy_appraise_commit_success), ShadowToast.getTextOfLatestToast());
        // The to-rate list empties once its only order is rated.
        AppDriver.waitFor(() -> ((CustomRecyclerView) waitRate.findViewById(R.id.recycler_view)).getAdapterList().isEmpty(), 8000);
        // The rating, with its uploaded photo, is now among the service's reviews with pictures.
        String reviews;
        // Queries the test server directly for service 3's reviews with pictures, reading the
        // whole reply as UTF-8.
        try (java.io.InputStream in = new java.net.URL(driver.server.baseUrl() + "service/rateList?serviceId=3&hasPic=1").openStream()) {
            reviews = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // The reply must hold the review text, an uploaded path under /files/ and the score
        // written as \"score\":4, quotes escaped, meaning the score sits inside a JSON string in
        // the reply; on failure the message is the whole reply.
        assertTrue(reviews, reviews.contains("服务很专业") && reviews.contains("/files/") && reviews.contains("\\\"score\\\":4"));
    }

    private static String latestToast() {
        // A toast whose view is a TextView is read from that view; any other toast is read through
        // ShadowToast's recorded text.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** Opens an order of the wait-pay list through its pay button, and its pay popup. */
    private OrderDetailActivity payFromWaitPay(String button) {
        MineOrderActivity waitPay = orders(R.id.order_waitpay_lay);
        // button is both the label of the row's operation button and the text the detail's pay
        // button must contain.
        AppDriver.tap(row(waitPay.findViewById(R.id.recycler_view), button).findViewById(R.id.opr_bt));
        OrderDetailActivity detail = (OrderDetailActivity) driver.next();
        // Waits for the bottom bar to show and the pay button to carry the same label, so pay()
        // doesn't tap a bar that hasn't loaded yet.
        AppDriver.waitFor(() -> detail.findViewById(R.id.bottom_lay).getVisibility() == View.VISIBLE
                && text(detail, R.id.pay_tv).contains(button), 8000);
        return detail;
    }

    static void pay(OrderDetailActivity detail, int way) {
        AppDriver.click(detail, R.id.pay_tv);
        // The payment popup; way is the view id of the payment method to select before confirming
        // with ok_tv.
        View popup = shadowOf(AppDriver.application()).getLatestPopupWindow().getContentView();
        AppDriver.tap(popup.findViewById(way));
        AppDriver.tap(popup.findViewById(R.id.ok_tv));
    }

    /** Pays by WeChat; once the app has handed the pay parameters to WeChat (its loading dialog closes), WeChat answers paid. */
    static void payByWeChat(AppDriver driver, OrderDetailActivity detail) {
        pay(detail, R.id.payway_wx_lay);
        // Waits until the latest dialog has closed, and only then delivers WeChat's answer with
        // code 0 through the driver.
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 8000);
        driver.wxPayResult(0);
    }

    private String serverStatus(String orderNo) {
        // Scans this user's serviceOrders for the first entry with the order number and returns
        // its status; get() throws NoSuchElementException if no entry has it.
        return driver.server.tablesOf(PHONE).getJSONArray("serviceOrders").stream().map(o -> (com.alibaba.fastjson.JSONObject) o)
                .filter(o -> orderNo.equals(o.getString("orderNo"))).findFirst().get().getString("status");
    }

    @Test
    public void payAnUnpaidOrderFailsWithAlipayAndSucceedsOnlyByTheTestsWeChatCall() {
        OrderDetailActivity detail = payFromWaitPay(AppDriver.application().getString(R.string.order_status_paynow));
        pay(detail, R.id.payway_ali_lay);
        // Alipay answers unpaid: the app says so and reopens the wait-pay list, where the order still is.
        MineOrderActivity again = (MineOrderActivity) driver.next();
        assertEquals(detail.getString(R.string.alipay_failed), latestToast());
        CustomRecyclerView rows = again.findViewById(R.id.recycler_view);
        // The reopened wait-pay list still holds order S10001.
        AppDriver.waitFor(() -> AppDriver.listHolds(rows, "S10001"), 8000);
        // WeChat: only the test's own callback makes it succeed, on the server too: the order waits for use.
        assertEquals("CREATE", serverStatus("S10001"));
        payByWeChat(driver, payFromWaitPay(detail.getString(R.string.order_status_paynow)));
        Activity paid = driver.next();
        // Compared by class name, since that success screen's class isn't imported here.
        assertEquals("com.selrinix.activity.PaySuccessActivity", paid.getClass().getName());
        // The paid amount of 298.00 and order S10001 shown on the success screen.
        assertEquals("298.00", text(paid, R.id.pay_paysum_tv));
        assertEquals("S10001", text(paid, R.id.pay_orderno_tv));
        // After the WeChat answer, the server moves the order to WAIT_USE.
        assertEquals("WAIT_USE", serverStatus("S10001"));
        // Only the screen that paid acts on WeChat's answer: no second success screen.
        assertEquals(null, shadowOf(AppDriver.application()).getNextStartedActivity());
        // Once answered, no screen's pay helper stays on the event bus.
        assertFalse(de.greenrobot.event.EventBus.getDefault().hasSubscriberForEvent(com.selrinix.event.WxPayEvent.class));
    }

    @Test
    public void payTheBalanceOfASplitNurseOrder() {
        // The row labelled with the balance-payment status opens the split nurse order.
        OrderDetailActivity detail = payFromWaitPay(AppDriver.application().getString(R.string.order_status_payover));
        // The detail shows the order amount as the order_money_ label followed by 8960.0.
        assertTrue(AppDriver.shows(detail, detail.getString(R.string.order_money_) + "8960.0"));
        pay(detail, R.id.payway_ali_lay);
        // The null check is needed because latestToast reads the latest toast directly.
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null
                && detail.getString(R.string.alipay_failed).equals(latestToast()), 8000);
        // Still waiting for its balance; WeChat, with the test's own success, settles it on the server too.
        payByWeChat(driver, payFromWaitPay(detail.getString(R.string.order_status_payover)));
        // After WeChat pays the balance, the app shows its alipay_success text.
        assertEquals(detail.getString(R.string.alipay_success), latestToast());
        assertEquals("WAIT_USE", serverStatus("S10002"));
    }

    @Test
    public void viewMySubmittedRating() {
        // A different seeded user, one who already has a submitted rating.
        mine("13900001002");
        AppDriver.waitFor(() -> SPManager.getInitialize().readObject(ApiConstants.MYYUESAOSTATUS()) != null, 8000);
        AppDriver.click(main, R.id.myhls_lay);
        Activity nurse = driver.next();
        AppDriver.waitFor(() -> AppDriver.shows(nurse, nurse.getString(R.string.lookpj)), 8000);
        // third_bt opens the rating result screen, which must show the submitted review text.
        AppDriver.click(nurse, R.id.third_bt);
        AppraiseResultActivity result = (AppraiseResultActivity) driver.next();
        AppDriver.waitFor(() -> AppDriver.shows(result, "张阿姨照顾得非常细心"), 8000);
    }
}
