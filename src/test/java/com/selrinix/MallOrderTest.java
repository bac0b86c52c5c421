/*
 * Robolectric tests of the mall as a logged-in user: the cart, checkout, buy-now, stock and
 * address checks, shipping addresses, the goods order tabs and details, and flash-sale reminders.
 * setUp only launches the app, and each test then calls logIn with a phone number whose data
 * driver.server keeps apart, as tablesOf shows. Static helpers find views by their exact shown
 * text in the visible hierarchy and climb to a parent that has a click listener. They also read
 * private fields by reflection to wait on loaded data or reach popups, and wait for toasts. A
 * payment is driven by waiting until the pay helper holds its order info and then feeding a WeChat
 * result through the driver, after which the server tables are read back to check order status.
 */
package com.selrinix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.activity.EditAddressActivity;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.activity.GoodsOrderActivity;
import com.selrinix.activity.GoodsOrderDetailActivity;
import com.selrinix.activity.GoodsReceiveSuccessActivity;
import com.selrinix.activity.WlDetailActivity;
import com.selrinix.activity.GoodsPaySuccessActivity;
import com.selrinix.activity.GoodsSubmitOrderActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.ShoppingCarActivity;
import com.selrinix.db.SPManager;
import com.selrinix.fragment.GoodsOrderTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall cart and goods orders, as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {
    /**
     * Product names as the app shows them; views, rows and list entries are matched against these
     * exact strings.
     */
    private static final String DIAPERS = "婴儿纸尿裤 54片";
    private static final String RICE = "有机米粉 225g";
    private AppDriver driver;
    private Activity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        driver.launch();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Logs in from the activity driver.next() returns, which must be the login screen that setUp
     * left open.
     */
    private void logIn(String phone) {
        main = driver.logIn(driver.next(), phone);
        assertTrue(main instanceof MainTabActivity);
    }

    /** Mall tab → category tab "妈妈用品" → the product → its detail screen, loaded. */
    private Activity openProduct(String name) {
        AppDriver.click(main, R.id.tab_mall);
        // Waits for the category tab to render before tapping the first listening view that shows
        // it.
        AppDriver.waitFor(() -> AppDriver.shows(main, "妈妈用品"), 8000);
        tap(main.getWindow().getDecorView(), "妈妈用品");
        // The mall home's new-user row shows new-user goods too, in a view nothing listens to.
        AppDriver.waitFor(() -> tappable(main.getWindow().getDecorView(), name) != null, 8000);
        tap(main.getWindow().getDecorView(), name);
        Activity detail = driver.next();
        assertTrue(detail instanceof GoodsDetailActivity);
        // productVO is read by reflection and is non-null once the detail has loaded, so the
        // popups opened later have data.
        AppDriver.waitFor(() -> field(detail, "productVO") != null, 8000);
        return detail;
    }

    /** Taps the first view showing the text that something listens to (itself or a parent). */
    static void tap(View root, String text) {
        // Fails the test with the text when nothing matches, instead of tapping null.
        View v = tappable(root, text);
        if (v == null) {
            throw new AssertionError("nothing to tap: " + text);
        }
        AppDriver.tap(v);
        // Idling the main looper runs the work the click posted before the caller checks the
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view showing the text, or its parent, that something listens to; null if none. */
    static View tappable(View root, String text) {
        // Collects matches in depth-first order, then walks up from each one until a view has a
        // click listener. A match with no listening ancestor is skipped and the next one is tried.
        List<View> found = new ArrayList<>();
        find(root, text, found);
        for (View v : found) {
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * Returns the first visible TextView whose whole text equals the given text, in depth-first
     * order, or null.
     */
    static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    static void find(View view, String text, List<View> found) {
        // A view that is not VISIBLE is skipped with all its children, so nothing hidden or gone
        // can match.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The whole text must match, so a view that shows more than the text does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /**
     * Reads a field declared on the object's own class, ignoring access; a name the class itself
     * does not declare fails the test as an AssertionError.
     */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void waitToast(Activity a, int res) {
        // Waits up to 8000 ms for the latest toast to equal the string resource res as the
        // activity resolves it.
        AppDriver.waitFor(() -> a.getString(res).equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    static View popupView(Activity detail, int id) {
        // Looks up the id inside the content of the chooseGgPopup field, which must already hold a
        // popup from an earlier tap.
        return ((PopupWindow) field(detail, "chooseGgPopup")).getContentView().findViewById(id);
    }

    static void popupClick(Activity detail, int id) {
        AppDriver.tap(popupView(detail, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A product's spec popup, quantity 2, add to the cart; the cart lists it. */
    @Test
    public void addToCart() {
        logIn("13900000901");
        Activity detail = openProduct(DIAPERS);
        AppDriver.click(detail, R.id.addtoshopcar_tv);
        // Tapping add-to-cart shows the spec popup; the quantity starts at 1, so one plus gives 2.
        assertTrue(((PopupWindow) field(detail, "chooseGgPopup")).isShowing());
        popupClick(detail, R.id.plus_iv);
        assertEquals("2", ((TextView) popupView(detail, R.id.count_tv)).getText().toString());
        popupClick(detail, R.id.buy_tv);
        // The popup's buy_tv confirms the add, and the addtoshopcaralready toast signals success.
        waitToast(detail, R.string.addtoshopcaralready);
        // shopcar_lay opens the cart, which must then list the product.
        AppDriver.click(detail, R.id.shopcar_lay);
        Activity cart = driver.next();
        assertTrue(cart instanceof ShoppingCarActivity);
        AppDriver.waitFor(() -> AppDriver.shows(cart, DIAPERS), 8000);
    }

    /** The row of the screen's list that holds the text, scrolled into view. */
    static View row(Activity a, String text) {
        // Each adapter row whose JSON form contains the text is scrolled to in turn, so the last
        // matching row ends up in view. The visible view that shows the text is then found.
        CustomRecyclerView list = a.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapterList().size(); i++) {
            if (com.alibaba.fastjson.JSON.toJSONString(list.getAdapterList().get(i).getObject()).contains(text)) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        View v = find(a.getWindow().getDecorView(), text);
        // Climbs to the view whose parent is the RecyclerView, so findViewById on the result
        // searches only that row.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void rowClick(Activity a, String text, int id) {
        AppDriver.tap(row(a, text).findViewById(id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's goods helper has handed the order to the payment SDK. */
    static void waitPayStarted(Activity a) {
        // Reads the screen's orderHelper and its mPayHelper. orderToPayInfo becomes non-null once
        // payment has started, which is when a result can be fed in.
        Object payHelper = ((com.selrinix.util.GoodsOrderHelper) field(a, "orderHelper")).mPayHelper;
        AppDriver.waitFor(() -> field(payHelper, "orderToPayInfo") != null, 8000);
    }

    /** In the cart, +1 on one item, delete the other (confirmed), check out the first, pay by WeChat. */
    @Test
    public void cartCheckoutPaidByWeChat() {
        logIn("13900000900");
        AppDriver.click(main, R.id.tab_mall);
        AppDriver.click(main, R.id.rl_mall_shopping_car);
        Activity cart = driver.next();
        CustomRecyclerView list = cart.findViewById(R.id.recycler_view);
        // The cart for 13900000900 must already hold both products before anything is tapped.
        AppDriver.waitFor(() -> AppDriver.listHolds(list, RICE) && AppDriver.listHolds(list, DIAPERS), 8000);
        rowClick(cart, DIAPERS, R.id.plus_iv);
        // row() finds the view again on each poll, so the count is read from whatever row view is
        // currently shown.
        AppDriver.waitFor(() -> "2".equals(((TextView) row(cart, DIAPERS).findViewById(R.id.count_tv)).getText().toString()), 8000);
        // Selects only the rice row; right_tv and then sure_bt in the confirm dialog delete it,
        // and the wait proves the row has left the list.
        rowClick(cart, RICE, R.id.goodsselection_iv);
        AppDriver.click(cart, R.id.right_tv);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt));
        AppDriver.waitFor(() -> !AppDriver.listHolds(list, RICE), 8000);
        // Selecting diapers and tapping ok_tv checks out only that item.
        rowClick(cart, DIAPERS, R.id.goodsselection_iv);
        AppDriver.click(cart, R.id.ok_tv);
        Activity submit = driver.next();
        assertTrue(submit instanceof GoodsSubmitOrderActivity);
        // ¥218 is 2 × 109 for the two diaper packs, with 109 being the one-pack total expected in
        // buyNowUnpaidOpensWaitPayOrders; the phone number shows in the address block.
        AppDriver.waitFor(() -> AppDriver.shows(submit, "¥218") && AppDriver.shows(submit, "13900000900"), 8000);
        AppDriver.click(submit, R.id.payway_wx_lay);
        AppDriver.click(submit, R.id.buy_tv);
        waitPayStarted(submit);
        // Feeds a WeChat result code of 0 once the order reached the pay helper; the success
        // screen must show 218.00.
        driver.wxPayResult(0);
        Activity paid = driver.next();
        assertTrue(paid instanceof GoodsPaySuccessActivity);
        assertTrue(AppDriver.shows(paid, "218.00"));
        // The last mall order in this phone's server tables must have status PAY.
        JSONArray orders = driver.server.tablesOf("13900000900").getJSONArray("mallOrders");
        assertEquals("PAY", orders.getJSONObject(orders.size() - 1).getString("status"));
    }

    /** Buy one product now by Alipay: unpaid here, so the app's failure path opens the unpaid orders. */
    @Test
    public void buyNowUnpaidOpensWaitPayOrders() {
        logIn("13900000900");
        Activity detail = openProduct(DIAPERS);
        // buy_tv on the detail opens the spec popup, and its buy_tv confirms quantity 1, so the
        // total is ¥109.
        AppDriver.click(detail, R.id.buy_tv);
        popupClick(detail, R.id.buy_tv);
        Activity submit = driver.next();
        assertTrue(submit instanceof GoodsSubmitOrderActivity);
        AppDriver.waitFor(() -> AppDriver.shows(submit, "¥109") && AppDriver.shows(submit, "13900000900"), 8000);
        // No payment result is fed in. The app must open the goods orders screen, finish the
        // submit screen and list the unpaid diapers.
        AppDriver.click(submit, R.id.buy_tv);
        Activity orders = driver.next();
        assertTrue(orders instanceof GoodsOrderActivity);
        assertTrue(submit.isFinishing());
        AppDriver.waitFor(() -> AppDriver.shows(orders, DIAPERS), 8000);
    }

    /**
     * Mistakes when buying: a new-user-only product can't go to the cart; "+" stops at the spec's
     * stock; paying without a shipping address.
     */
    @Test
    public void refusesNewUserGoodsInCartQuantityBeyondStockAndNoAddress() {
        logIn("13900000901");
        Activity bra = openProduct("哺乳文胸 两件装");
        // This product must be refused for the cart, with the toshoppingcar_error toast.
        AppDriver.click(bra, R.id.addtoshopcar_tv);
        waitToast(bra, R.string.toshoppingcar_error);
        Activity detail = openProduct(DIAPERS);
        AppDriver.click(detail, R.id.buy_tv);
        // Seven taps take the quantity from 1 to 8. The eighth tap below must toast stock_out and
        // leave the count at 8.
        for (int i = 1; i < 8; i++) {
            popupClick(detail, R.id.plus_iv);
        }
        assertEquals("8", ((TextView) popupView(detail, R.id.count_tv)).getText().toString());
        popupClick(detail, R.id.plus_iv);
        waitToast(detail, R.string.stock_out);
        assertEquals("8", ((TextView) popupView(detail, R.id.count_tv)).getText().toString());
        popupClick(detail, R.id.buy_tv);
        Activity submit = driver.next();
        // 8 × 109 = 872 is the expected total.
        AppDriver.waitFor(() -> AppDriver.shows(submit, "¥872"), 8000);
        AppDriver.click(submit, R.id.buy_tv);
        // Paying with no address on file must toast pleasesetaddress.
        waitToast(submit, R.string.pleasesetaddress);
    }

    /** From the order screen add a shipping address (an empty area is refused), then edit it. */
    @Test
    public void addThenEditShippingAddress() {
        logIn("13900000901");
        Activity detail = openProduct(DIAPERS);
        AppDriver.click(detail, R.id.buy_tv);
        popupClick(detail, R.id.buy_tv);
        Activity submit = driver.next();
        AppDriver.click(submit, R.id.user_lay);
        Activity edit = driver.next();
        assertTrue(edit instanceof EditAddressActivity);
        AppDriver.type(edit, R.id.name_et, "李娜");
        AppDriver.type(edit, R.id.phone_et, "13800138000");
        AppDriver.type(edit, R.id.address_et, "幸福路1号");
        // Saving with name, phone and street but no area is refused with the skunotenough toast.
        AppDriver.click(edit, R.id.right_tv);
        waitToast(edit, R.string.skunotenough);
        AppDriver.click(edit, R.id.area_layout);
        // The area list comes from the server first, under a loading dialog; then the picker shows.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt) != null, 8000);
        // sure_bt accepts the area the picker offers first. The saved address then shows on the
        // submit screen as the area, a space and the street.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt));
        AppDriver.click(edit, R.id.right_tv);
        AppDriver.waitFor(edit::isFinishing, 8000);
        assertTrue(AppDriver.shows(submit, "上海市-上海市-徐汇区 幸福路1号"));
        AppDriver.click(submit, R.id.user_lay);
        Activity again = driver.next();
        // Only the street is changed, and the area stays as picked.
        AppDriver.type(again, R.id.address_et, "幸福路2号");
        AppDriver.click(again, R.id.right_tv);
        AppDriver.waitFor(() -> AppDriver.shows(submit, "上海市-上海市-徐汇区 幸福路2号"), 8000);
    }

    private static final String MILK = "婴儿配方奶粉 1段 800g";

    /** Mine tab → goods orders → the tab's list (all four tabs stay alive in the pager). */
    private Activity goodsOrders() {
        AppDriver.click(main, R.id.tab_mine);
        AppDriver.click(main, R.id.shoporder_lay);
        Activity orders = driver.next();
        assertTrue(orders instanceof GoodsOrderActivity);
        return orders;
    }

    private static View tabView(Activity orders, String status) {
        // Returns the root view of the GoodsOrderTabFragment whose private status equals the given
        // one, for example WAIT_PAY; if none matches, the test fails with the status as the
        // message.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsOrderTabFragment && status.equals(field(f, "status"))) {
                return f.getView();
            }
        }
        throw new AssertionError(status);
    }

    private static boolean tabHolds(Activity orders, String status, String text) {
        return AppDriver.listHolds(tabView(orders, status).findViewById(R.id.recycler_view), text);
    }

    /** Opens the order detail from a row of the tab's list. */
    private Activity openOrder(Activity orders, String status, String goods) {
        // Taps the tab title in mSmartTabLayout. WAIT_PAY maps to goodsorder_waitpay and any other
        // status to goodsorder_waitreceive.
        tap((View) field(orders, "mSmartTabLayout"), orders.getString(
                "WAIT_PAY".equals(status) ? R.string.goodsorder_waitpay : R.string.goodsorder_waitreceive));
        AppDriver.waitFor(() -> tabHolds(orders, status, goods), 8000);
        tap(tabView(orders, status), goods);
        Activity detail = driver.next();
        assertTrue(detail instanceof GoodsOrderDetailActivity);
        // orderDetail becomes non-null once the detail has loaded.
        AppDriver.waitFor(() -> field(detail, "orderDetail") != null, 8000);
        return detail;
    }

    /** The wait-receive tab holds the shipped order only; its detail; its logistics. */
    @Test
    public void goodsOrderDetailAndLogistics() {
        logIn("13900000900");
        Activity orders = goodsOrders();
        Activity detail = openOrder(orders, "WAIT_RECEIVE", MILK);
        // The unpaid rice order must not be listed under WAIT_RECEIVE.
        assertTrue(!tabHolds(orders, "WAIT_RECEIVE", RICE));
        AppDriver.waitFor(() -> AppDriver.shows(detail, "快件已发往 上海市徐汇区"), 8000);
        AppDriver.click(detail, R.id.wl_lay);
        Activity wl = driver.next();
        assertTrue(wl instanceof WlDetailActivity);
        // The entry "name_tv: …" ties the courier text to the name_tv view.
        assertTrue(AppDriver.texts(wl).contains("name_tv: 快递公司：顺丰速运"));
        assertTrue(AppDriver.shows(wl, "贝贝乐旗舰店 已发货"));
    }

    /** Pay an unpaid order from its detail: WeChat, then the test's own success call. */
    @Test
    public void payUnpaidOrderFromDetail() {
        logIn("13900000900");
        Activity orders = goodsOrders();
        Activity detail = openOrder(orders, "WAIT_PAY", RICE);
        AppDriver.click(detail, R.id.pay_tv);
        // pay_tv opens payTypePopup, and WeChat is picked and confirmed inside it.
        View popup = ((PopupWindow) field(detail, "payTypePopup")).getContentView();
        AppDriver.tap(popup.findViewById(R.id.payway_wx_lay));
        AppDriver.tap(popup.findViewById(R.id.ok_tv));
        waitPayStarted(detail);
        driver.wxPayResult(0);
        Activity paid = driver.next();
        assertTrue(paid instanceof GoodsPaySuccessActivity);
        // The success screen shows the order number, and the server must mark that order PAY.
        assertTrue(AppDriver.shows(paid, "M202512020002"));
        assertTrue(driver.server.tablesOf("13900000900").getJSONArray("mallOrders").stream().anyMatch(o ->
                "M202512020002".equals(((JSONObject) o).getString("orderNo")) && "PAY".equals(((JSONObject) o).getString("status"))));
        // The lists reload once: the paid order waits for delivery, listed once (let the reloads all land).
        AppDriver.waitFor(() -> tabHolds(orders, "WAIT_RECEIVE", RICE) && !tabHolds(orders, "WAIT_PAY", RICE), 8000);
        // Once the tabs show the move, a one-second pause lets any later reload land before the
        // ALL tab is checked to list the order exactly once.
        long landed = System.currentTimeMillis() + 1000;
        AppDriver.waitFor(() -> System.currentTimeMillis() > landed, 2000);
        assertEquals(1, ((CustomRecyclerView) tabView(orders, "ALL").findViewById(R.id.recycler_view)).getAdapterList().stream()
                .filter(i -> com.alibaba.fastjson.JSON.toJSONString(i.getObject()).contains("M202512020002")).count());
    }

    /** Confirm receipt from the detail; the order moves to the finished tab. */
    @Test
    public void confirmReceiptMovesOrderToFinished() {
        logIn("13900000900");
        Activity orders = goodsOrders();
        Activity detail = openOrder(orders, "WAIT_RECEIVE", MILK);
        // Before confirming, the FINISH tab must not hold the order number.
        assertTrue(!tabHolds(orders, "FINISH", "M202512010001"));
        // On a wait-receive order, pay_tv confirms receipt and opens GoodsReceiveSuccessActivity.
        AppDriver.click(detail, R.id.pay_tv);
        assertTrue(driver.next() instanceof GoodsReceiveSuccessActivity);
        // After the lists reload, the order must appear under FINISH and be gone from
        // WAIT_RECEIVE.
        AppDriver.waitFor(() -> tabHolds(orders, "FINISH", "M202512010001"), 8000);
        assertTrue(!tabHolds(orders, "WAIT_RECEIVE", "M202512010001"));
    }

    /** Flash sale: tomorrow's item reminder set, then cancelled; today's deal opens. */
    @Test
    public void flashSaleReminderAndTodaysDeal() throws InterruptedException {
        logIn("13900000902");
        AppDriver.click(main, R.id.tab_mall);
        AppDriver.waitFor(() -> AppDriver.shows(main, "妈妈用品"), 8000);
        // MallTest.zone is given the driver, the main screen and the entry id, and returns the
        // flash-sale screen.
        Activity sale = MallTest.zone(driver, main, R.id.rl_mall_home_buy_now);
        AppDriver.waitFor(() -> AppDriver.shows(sale, RICE) && AppDriver.shows(sale, MILK), 8000);
        // Setting a reminder must toast success and switch the button text to cancel_remind.
        tap(sale.getWindow().getDecorView(), sale.getString(R.string.set_remind));
        AppDriver.waitFor(() -> "设置提醒成功".equals(ShadowToast.getTextOfLatestToast()), 8000);
        AppDriver.waitFor(() -> AppDriver.shows(sale, sale.getString(R.string.cancel_remind)), 8000);
        Thread.sleep(1100);
        tap(sale.getWindow().getDecorView(), sale.getString(R.string.cancel_remind));
        AppDriver.waitFor(() -> "取消提醒成功".equals(ShadowToast.getTextOfLatestToast()), 8000);
        // Tapping the rice deal must open the goods detail screen.
        tap(sale.getWindow().getDecorView(), RICE);
        Activity detail = driver.next();
        assertTrue(detail instanceof GoodsDetailActivity);
    }
}
