/*
 * Robolectric tests that enter the app as a guest and exercise service browsing. They cover
 * searching and filtering the service list, channels from the header grid, and a service's detail
 * with its reviews and other shops. They also cover buying, a shop's page, an appointment form
 * with an SMS code, experts behind a login, and paging of the expert list. setUp launches the
 * AppDriver and keeps the first screen it hands back as login, and guest taps that screen's
 * stroll_tv to reach the main tab. Each new screen is taken from driver.next() right after the
 * action that opens it. Checks read adapter lists, popups, dialogs, toasts, started intents and
 * the records the driver's server keeps.
 */
package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.activity.ExpertDetailActivity;
import com.selrinix.activity.LoginActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.PjListActivity;
import com.selrinix.activity.ServiceDetailActivity;
import com.selrinix.activity.ShowImageActivity;
import com.selrinix.activity.StoreDetailActivity;
import com.selrinix.activity.StoreServiceActivity;
import com.selrinix.activity.ZjActivity;
import com.selrinix.data.Service;
import com.selrinix.db.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service list, channels, a service, a shop, a nurse appointment and the experts. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private AppDriver driver;
    private Activity login;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        SPManager.saveString("CHOOSEDCITY", "上海");
        driver.launch();
        // The first screen after launch; guest taps its stroll_tv to reach the main tab.
        login = driver.next();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The service tab of the main screen a guest enters, once its list has loaded. */
    private View serviceTab(MainTabActivity main) {
        AppDriver.click(main, R.id.tab_service);
        View tab = main.getServiceFragment().getView();
        // Waits for a known service to appear, so the list has loaded before a test searches,
        // filters or taps it.
        AppDriver.waitFor(() -> AppDriver.listHolds(tab.findViewById(R.id.recycler_view), "金牌月嫂 26天"), 8000);
        return tab;
    }

    private MainTabActivity guest() {
        AppDriver.click(login, R.id.stroll_tv);
        return (MainTabActivity) driver.next();
    }

    /** Names of the services the list holds, in order. */
    private static List<String> names(CustomRecyclerView list) {
        List<String> out = new ArrayList<>();
        for (RecyclerInfo info : list.getAdapterList()) {
            // Only rows holding a Service count, so header and other rows are left out, and names
            // keep adapter order for exact list comparisons.
            if (info.getObject() instanceof Service) out.add(((Service) info.getObject()).name);
        }
        return out;
    }

    /** The row of the list that shows this text, as the list lays it out; the header is skipped. */
    private static View row(android.support.v7.widget.RecyclerView list, String text) {
        // Works like ServiceOrderTest's row, binding each position into a fresh holder, but its
        // shows also matches views that are not visible.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView.Adapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder;
            try {
                holder = adapter.createViewHolder(list, adapter.getItemViewType(p));
            } catch (IllegalStateException attachedHeader) {
                continue;
            }
            adapter.bindViewHolder(holder, p);
            if (shows(holder.itemView, text)) return AppDriver.row(list, p);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        // Visibility isn't checked, so text in a hidden view also counts as shown.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Picks an entry of the open filter popup (ChooseServiceTjPopup) by its text. */
    private static void pickInPopup(String text) {
        PopupWindow popup = shadowOf(AppDriver.application()).getLatestPopupWindow();
        // The popup must already be showing; options are matched by the exact name of each
        // Tiaojian item.
        assertTrue(popup.isShowing());
        ListView options = popup.getContentView().findViewById(R.id.all_recycler_view);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (((com.selrinix.data.Tiaojian) options.getAdapter().getItem(i)).name.equals(text)) {
                AppDriver.tapRow(options, i);
                return;
            }
        }
        // Reached when no option has the text.
        throw new AssertionError("popup has no " + text);
    }

    private static void enter(EditText field, String text) {
        field.setText(text);
        // A key press is dispatched as a down and an up event, so the field handles a full Enter
        // press as if typed.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchAndFilterTheServiceList() {
        MainTabActivity main = guest();
        View tab = serviceTab(main);
        CustomRecyclerView list = tab.findViewById(R.id.recycler_view);
        enter(tab.findViewById(R.id.search_et), "月嫂");
        try {
            // On timeout the AssertionError is replaced by one whose message is the names the list
            // held, showing what the search returned.
            AppDriver.waitFor(() -> names(list).equals(List.of("金牌月嫂 26天")), 8000);
        } catch (AssertionError e) {
            throw new AssertionError(names(list).toString());
        }
        // Clearing the search brings back the full list before the filters are tried.
        enter(tab.findViewById(R.id.search_et), "");
        // The filter bar collapses the header first; its popup opens once the header is collapsed.
        AppDriver.tap(tab.findViewById(R.id.order_lay));
        // Runs the main looper two seconds ahead, so the delayed steps of collapsing the header
        // finish and the popup is open for pickInPopup.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        pickInPopup("价格最高");
        // Highest price first puts all three services in this order.
        AppDriver.waitFor(() -> names(list).equals(List.of("金牌月嫂 26天", "产后盆底修复 10次", "专业催乳 单次")), 8000);
        AppDriver.tap(tab.findViewById(R.id.allchannel_lay));
        pickInPopup("产后修复");
        // The channel filter keeps only the one service of that channel, and the channel label
        // shows the chosen name.
        AppDriver.waitFor(() -> names(list).equals(List.of("产后盆底修复 10次")), 8000);
        assertEquals("产后修复", ((TextView) tab.findViewById(R.id.allchannel_tv)).getText().toString());
    }

    @Test
    public void browseAServiceChannel() {
        MainTabActivity main = guest();
        View tab = serviceTab(main);
        // The header grid holds the channel tiles.
        CustomRecyclerView grid = tab.findViewById(R.id.header_recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(grid, "催乳通乳"), 8000);
        AppDriver.tap(row(grid, "催乳通乳").findViewById(R.id.root_lay));
        StoreServiceActivity channel = (StoreServiceActivity) driver.next();
        CustomRecyclerView list = channel.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> names(list).equals(List.of("专业催乳 单次")), 8000);
        AppDriver.click(channel, R.id.allchannel_lay);
        // The channel is reset to all services first, so the lowest-price sort then lists all
        // three, in the reverse of the highest-price order.
        pickInPopup(channel.getString(R.string.service_allchannel));
        AppDriver.click(channel, R.id.order_lay);
        pickInPopup("价格最低");
        AppDriver.waitFor(() -> names(list).equals(List.of("专业催乳 单次", "产后盆底修复 10次", "金牌月嫂 26天")), 8000);
    }

    /** Opens a service of the guest's service tab. */
    private ServiceDetailActivity openService(String name) {
        return openService(guest(), name);
    }

    private ServiceDetailActivity openService(MainTabActivity main, String name) {
        View tab = serviceTab(main);
        // The row showing the service's name is tapped to open its detail.
        AppDriver.tap(row(tab.findViewById(R.id.recycler_view), name));
        ServiceDetailActivity detail = (ServiceDetailActivity) driver.next();
        AppDriver.waitFor(() -> AppDriver.shows(detail, name), 8000);
        return detail;
    }

    @Test
    public void viewAServiceItsReviewsAndAnotherShop() {
        ServiceDetailActivity detail = openService("金牌月嫂 26天");
        assertTrue(AppDriver.shows(detail, "安心母婴中心(徐汇店)"));
        CustomRecyclerView body = detail.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(body, "阿姨非常专业，宝宝照顾得很好"), 8000);
        // The row with the "all reviews" label; its lookmore_pj_tv opens the review list.
        AppDriver.tap(row(body, detail.getString(R.string.lookall_allpj)).findViewById(R.id.lookmore_pj_tv));
        PjListActivity reviews = (PjListActivity) driver.next();
        // Tab titles carry counts: one review with pictures, two in all.
        AppDriver.waitFor(() -> AppDriver.shows(reviews, detail.getString(R.string.pj_tab_pics) + "(1)"), 8000);
        assertTrue(AppDriver.shows(reviews, detail.getString(R.string.pj_tab_all) + "(2)"));
        pager(reviews).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After switching to page 1 and idling, the pictures page is taken as the pager's second
        // child.
        ViewGroup picsPage = (ViewGroup) pager(reviews).getChildAt(1);
        CustomRecyclerView pics = picsPage.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> pics.getAdapterList().size() == 1 && AppDriver.listHolds(pics, "陈女士"), 8000);
        // Tapping the second image of the review opens the viewer at 2/2, the second of two
        // pictures.
        AppDriver.tap(row(pics, "陈女士").findViewById(R.id.image2_iv));
        ShowImageActivity photo = (ShowImageActivity) driver.next();
        assertEquals("2/2", ((TextView) photo.findViewById(R.id.pageindex_tv)).getText().toString());

        // Another shop that offers the service: its reviews replace the first shop's.
        AppDriver.row(body, 0); // back up to the header, which the reviews row scrolled away
        // store_lay opens a dialog listing the shops that offer the service; two are expected and
        // the second is chosen.
        AppDriver.tap(detail.findViewById(R.id.store_lay));
        Dialog shops = ShadowDialog.getLatestDialog();
        ListView shopList = shops.findViewById(R.id.dialog_listview);
        assertEquals(2, shopList.getAdapter().getCount());
        AppDriver.tapRow(shopList, 1);
        AppDriver.waitFor(() -> AppDriver.shows(detail, "暖暖产后护理(浦东店)"), 8000);
        // The new shop's review must show and the first shop's reviewer must be gone, so the
        // reviews were replaced and not added to.
        AppDriver.waitFor(() -> AppDriver.listHolds(body, "浦东店服务周到") && !AppDriver.listHolds(body, "陈女士"), 8000);
    }

    private static android.support.v4.view.ViewPager pager(Activity a) {
        return a.findViewById(R.id.viewpager);
    }

    /** "Buy" dials the shop for a plain service and does nothing for one whose sale has stopped. */
    @Test
    public void buyDialsTheShopUnlessTheSaleStopped() {
        MainTabActivity main = guest();
        // The same main tab is used for both services, so the second service is opened from the
        // already running tab.
        ServiceDetailActivity detail = openService(main, "专业催乳 单次");
        AppDriver.click(detail, R.id.buy_tv);
        // Buying a plain service starts a dial intent with the shop's number.
        Intent dial = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-60000001", dial.getDataString());
        ServiceDetailActivity stopped = openService(main, "产后盆底修复 10次");
        AppDriver.click(stopped, R.id.buy_tv);
        // No activity started, so buying a service whose sale has stopped does nothing.
        assertEquals(null, shadowOf(AppDriver.application()).getNextStartedActivity());
    }

    @Test
    public void viewAShopACategoryAndAllItsServices() {
        ServiceDetailActivity detail = openService("金牌月嫂 26天");
        // towalk_tv opens the shop's page, whose list holds both of its services.
        AppDriver.tap(detail.findViewById(R.id.towalk_tv));
        StoreDetailActivity shop = (StoreDetailActivity) driver.next();
        CustomRecyclerView body = shop.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(body, "专业催乳 单次"), 8000);
        assertTrue(AppDriver.listHolds(body, "金牌月嫂 26天"));
        // The recommended-services heading carries a count of 2.
        assertTrue(AppDriver.shows(shop, shop.getString(R.string.tj_service) + "(2)"));
        AppDriver.tap(row(body, shop.getString(R.string.lookall_allservice)).findViewById(R.id.lookmore_pj_tv));
        StoreServiceActivity all = (StoreServiceActivity) driver.next();
        AppDriver.waitFor(() -> names(all.findViewById(R.id.recycler_view)).equals(List.of("金牌月嫂 26天", "专业催乳 单次")), 8000);
        // The "all services" screen is finished so that the shop's page is the one tapped next.
        all.finish();
        AppDriver.row(body, 0); // back up to the header, which the "all services" row scrolled away
        CustomRecyclerView cats = shop.findViewById(R.id.kinds_recycler_view);
        // Tapping a category of the shop opens a screen listing only that category's service.
        AppDriver.tap(row(cats, "催乳通乳"));
        StoreServiceActivity channel = (StoreServiceActivity) driver.next();
        AppDriver.waitFor(() -> names(channel.findViewById(R.id.recycler_view)).equals(List.of("专业催乳 单次")), 8000);
    }

    @Test
    public void applyForANurseAppointment() {
        ServiceDetailActivity detail = openService("金牌月嫂 26天");
        AppDriver.click(detail, R.id.buy_tv);
        // For the nurse service, buy opens a form popup instead of dialling.
        PopupWindow form = shadowOf(AppDriver.application()).getLatestPopupWindow();
        View v = form.getContentView();
        ((TextView) v.findViewById(R.id.name_et)).setText("王芳");
        ((TextView) v.findViewById(R.id.mobile_et)).setText("1380013800");
        AppDriver.tap(v.findViewById(R.id.sendsms_bt));
        assertEquals(detail.getString(R.string.toast_please_input_phone_valid), ShadowToast.getTextOfLatestToast());
        ((TextView) v.findViewById(R.id.mobile_et)).setText("13800138000");
        AppDriver.tap(v.findViewById(R.id.sendsms_bt));
        // The server keeps the code for the valid number before the test goes on.
        AppDriver.waitFor(() -> driver.server.codeFor("13800138000") != null, 8000);
        // The app's "code sent" toast comes with the reply, which can land after the server keeps the code.
        AppDriver.waitFor(() -> detail.getString(R.string.sms_send).equals(ShadowToast.getTextOfLatestToast()), 8000);
        AppDriver.tap(v.findViewById(R.id.yy_tv));
        // Without a code the form is refused as incomplete.
        assertEquals(detail.getString(R.string.info_not_enough), ShadowToast.getTextOfLatestToast());
        // A wrong code is refused by the server; the form stays open.
        ((TextView) v.findViewById(R.id.sms_et)).setText("000000".equals(driver.server.codeFor("13800138000")) ? "111111" : "000000");
        AppDriver.tap(v.findViewById(R.id.yy_tv));
        // The server's refusal reaches the user as a toast with the server's text.
        AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertTrue(form.isShowing());
        ((TextView) v.findViewById(R.id.sms_et)).setText(driver.server.codeFor("13800138000"));
        AppDriver.tap(v.findViewById(R.id.yy_tv));
        // With the right code the form closes, and the server records the appointment with the
        // entered name and level 1.
        AppDriver.waitFor(() -> !form.isShowing(), 8000);
        assertEquals(detail.getString(R.string.applyforyuyue_success), ShadowToast.getTextOfLatestToast());
        assertEquals("王芳", driver.server.serviceWrites("appointment").get(0).getString("name"));
        assertEquals("1", driver.server.serviceWrites("appointment").get(0).getString("level"));
    }

    @Test
    public void findAnExpertAndCallAfterLoggingIn() {
        MainTabActivity main = guest();
        View tab = serviceTab(main);
        CustomRecyclerView grid = tab.findViewById(R.id.header_recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(grid, "专家咨询"), 8000);
        AppDriver.tap(row(grid, "专家咨询").findViewById(R.id.root_lay));
        ZjActivity experts = (ZjActivity) driver.next();
        CustomRecyclerView list = experts.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(list, "李医生"), 8000);
        AppDriver.tap(row(list, "李医生").findViewById(R.id.root_lay));
        ExpertDetailActivity expert = (ExpertDetailActivity) driver.next();
        // Only the expert's own name is checked on the detail screen before calling.
        AppDriver.waitFor(() -> AppDriver.shows(expert, "李医生"), 8000);
        // A guest is sent to log in first; nothing is dialled or logged.
        AppDriver.click(expert, R.id.phone_lay);
        Activity loginAgain = driver.next();
        assertTrue(loginAgain instanceof LoginActivity);
        // The guest's call attempt records nothing on the server.
        assertTrue(driver.server.serviceWrites("expertCall").isEmpty());
        // Logging in from there returns to the expert (the main screen is already running).
        AppDriver.type(loginAgain, R.id.mobile_no, "13900001001");
        AppDriver.click(loginAgain, R.id.retry_bt);
        // The login code is read back from the server once it has been sent.
        AppDriver.waitFor(() -> driver.server.codeFor("13900001001") != null, 8000);
        AppDriver.type(loginAgain, R.id.sms_et, driver.server.codeFor("13900001001"));
        AppDriver.click(loginAgain, R.id.login);
        AppDriver.waitFor(loginAgain::isFinishing, 8000);
        AppDriver.click(expert, R.id.phone_lay);
        Intent dial = shadowOf(AppDriver.application()).getNextStartedActivity();
        // Started intents are skipped until the dial intent, since logging in may have started
        // other screens first.
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(AppDriver.application()).getNextStartedActivity();
        }
        assertEquals("tel:021-61000002", dial.getDataString());
        // Only one call is recorded, for expert id 2, once the logged-in user dials.
        AppDriver.waitFor(() -> driver.server.serviceWrites("expertCall").size() == 1, 8000);
        assertEquals("2", driver.server.serviceWrites("expertCall").get(0).getString("id"));
    }

    @Test
    public void expertListLoadsTheNextPageAtItsEnd() {
        CustomRecyclerView grid = serviceTab(guest()).findViewById(R.id.header_recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(grid, "专家咨询"), 8000);
        AppDriver.tap(row(grid, "专家咨询").findViewById(R.id.root_lay));
        CustomRecyclerView list = driver.next().findViewById(R.id.recycler_view);
        // The first page brings exactly ten experts.
        AppDriver.waitFor(() -> list.getAdapterList().size() == 10, 8000);
        // The row after the tenth asks for page 2, which holds the eleventh expert alone.
        AppDriver.row(list, 10);
        AppDriver.waitFor(() -> list.getAdapterList().size() > 10, 8000);
        // Page 2 adds exactly one expert, for 11 rows, and that expert's name must be in the list.
        assertEquals(11, list.getAdapterList().size());
        assertTrue(AppDriver.listHolds(list, "徐医生"));
    }
}
