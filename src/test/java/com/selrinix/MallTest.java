package com.selrinix;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.MallShopActivity;
import com.selrinix.db.SPManager;
import com.selrinix.fragment.HbStoreFragment;
import com.selrinix.fragment.MallCategorySubFragment;
import com.selrinix.xsw_bean.MallGoodsListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.selrinix.MallOrderTest.field;
import static com.selrinix.MallOrderTest.find;
import static com.selrinix.MallOrderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall browsing, as a guest. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private static final String DIAPERS = "婴儿纸尿裤 54片";
    private static final String BRA = "哺乳文胸 两件装";
    private AppDriver driver;
    private Activity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        driver.launch();
        AppDriver.click(driver.next(), R.id.stroll_tv);
        main = driver.next();
        assertTrue(main instanceof MainTabActivity);
        AppDriver.click(main, R.id.tab_mall);
        AppDriver.waitFor(() -> AppDriver.shows(main, "妈妈用品"), 8000);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The mall's page of this type (and category), once the mall has made it. */
    static Fragment mallPage(Activity main, Class<?> type, int cat) {
        Fragment[] found = new Fragment[1];
        AppDriver.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof HbStoreFragment) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        if (type.isInstance(page) && (cat < 0 || Integer.valueOf(cat).equals(field(page, "cat")))) {
                            found[0] = page;
                        }
                    }
                }
            }
            return found[0] != null;
        }, 8000);
        return found[0];
    }

    /** A tap a second after the last one (the app drops a tap within a second of the last). */
    static void press(View v) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppDriver.tap(v);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static String firstGoods(Fragment page) {
        List<MallGoodsListBean> list = (List<MallGoodsListBean>) field(page, "mList");
        return list == null || list.isEmpty() ? "" : list.get(0).name;
    }

    /** Where the product's name is drawn, in reading order (rows, then columns). */
    private static long top(Fragment page, String name) {
        int[] xy = {0, Integer.MAX_VALUE};
        View row = find(page.getView(), name);
        if (row != null) {
            row.getLocationInWindow(xy);
        }
        return xy[1] * 100_000L + xy[0];
    }

    /** A category tab sorted by price (then price descending), a product, its shop. */
    @Test
    public void categorySortedByPriceThenProductThenShop() {
        tap(main.getWindow().getDecorView(), "妈妈用品");
        Fragment page = mallPage(main, MallCategorySubFragment.class, 3);
        AppDriver.waitFor(() -> DIAPERS.equals(firstGoods(page)), 8000);
        press(page.getView().findViewById(R.id.rl_mall_category_price_sort));
        press(page.getView().findViewById(R.id.rl_mall_category_price_sort));
        AppDriver.waitFor(() -> BRA.equals(firstGoods(page)), 8000);
        // The rows are drawn again after the data changes: tap once they show the new order.
        AppDriver.waitFor(() -> top(page, BRA) < top(page, DIAPERS), 8000);
        tap(page.getView(), DIAPERS);
        Activity detail = driver.next();
        assertTrue(detail instanceof GoodsDetailActivity);
        AppDriver.waitFor(() -> AppDriver.shows(detail, "柔柔洗护"), 8000);
        AppDriver.click(detail, R.id.gotoshop_lay);
        Activity shop = driver.next();
        assertTrue(shop instanceof MallShopActivity);
        AppDriver.waitFor(() -> AppDriver.shows(shop, "柔柔洗护"), 8000);
    }

    private static final String MILK = "婴儿配方奶粉 1段 800g";

    /**
     * Opens a mall-home zone by its header entry, once the home list has loaded (a tap while the
     * list is still being rebuilt is lost, so it is tried again a second later).
     */
    static Activity zone(AppDriver driver, Activity main, int id) {
        Fragment page = mallPage(main, com.selrinix.fragment.MallHomeSubFragment.class, -1);
        View home = page.getView();
        AppDriver.waitFor(() -> home.findViewById(id) != null && field(page, "mList") != null
                && !((List<?>) field(page, "mList")).isEmpty(), 8000);
        for (int i = 0; i < 3 && shadowOf(AppDriver.application()).peekNextStartedActivity() == null; i++) {
            press(home.findViewById(id));
        }
        return driver.next();
    }

    private Activity zone(int id) {
        return zone(driver, main, id);
    }

    /** New-user zone → a new-user product; best sellers of a category → a product; brands → a shop. */
    @Test
    public void specialZones() {
        Activity newUser = zone(R.id.rl_mall_home_new_user);
        AppDriver.waitFor(() -> AppDriver.shows(newUser, BRA), 8000);
        tap(newUser.getWindow().getDecorView(), BRA);
        assertTrue(driver.next() instanceof GoodsDetailActivity);
        Activity best = zone(R.id.rl_mall_home_best_sellers);
        AppDriver.waitFor(() -> AppDriver.shows(best, "妈妈用品"), 8000);
        tap(best.getWindow().getDecorView(), "妈妈用品");
        AppDriver.waitFor(() -> AppDriver.shows(best, DIAPERS), 8000);
        tap(best.getWindow().getDecorView(), DIAPERS);
        assertTrue(driver.next() instanceof GoodsDetailActivity);
        Activity brands = zone(R.id.rl_mall_home_brand_goods);
        AppDriver.waitFor(() -> AppDriver.shows(brands, MILK), 8000);
        AppDriver.tap(brands.findViewById(R.id.iv_mall_home_type3_brand_banner));
        Activity shop = driver.next();
        assertTrue(shop instanceof MallShopActivity);
        AppDriver.waitFor(() -> AppDriver.shows(shop, "贝贝乐旗舰店"), 8000);
    }

    /** A guest's flash-sale reminder: the server refuses it, so the item keeps its set-reminder button. */
    @Test
    public void guestFlashSaleReminderIsRefused() {
        Activity sale = zone(R.id.rl_mall_home_buy_now);
        AppDriver.waitFor(() -> AppDriver.shows(sale, MILK), 8000);
        tap(sale.getWindow().getDecorView(), sale.getString(R.string.set_remind));
        AppDriver.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertTrue(AppDriver.shows(sale, sale.getString(R.string.set_remind)));
        assertFalse(AppDriver.shows(sale, sale.getString(R.string.cancel_remind)));
    }

    /** Search the mall for diapers (goods), then for a shop by name. */
    @Test
    public void searchGoodsThenShops() {
        AppDriver.click(main, R.id.rl_mall_search);
        Activity search = driver.next();
        AppDriver.type(search, R.id.et_mall_search, "纸尿裤");
        AppDriver.click(search, R.id.tv_mall_search);
        AppDriver.waitFor(() -> AppDriver.shows(search, DIAPERS), 8000);
        assertTrue(!AppDriver.shows(search, BRA));
        tap(search.getWindow().getDecorView(), DIAPERS);
        assertTrue(driver.next() instanceof GoodsDetailActivity);
        AppDriver.type(search, R.id.et_mall_search, "柔柔");
        press(search.findViewById(R.id.tv_mall_search));
        AppDriver.click(search, R.id.tv_mall_search_shop_tab);
        AppDriver.waitFor(() -> AppDriver.shows(search, "柔柔洗护"), 8000);
        tap(search.getWindow().getDecorView(), "柔柔洗护");
        assertTrue(driver.next() instanceof MallShopActivity);
    }

    private static final String RICE = "有机米粉 225g";

    /** Starts the screen the activity asked a result of, lets it answer, and hands the result back. */
    private void forResult(Activity from, java.util.function.Consumer<Activity> use) {
        android.content.Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity to = driver.next();
        use.accept(to);
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A mall shop: a goods group narrows its goods; its details; an in-shop search within the group. */
    @Test
    public void shopGroupsDetailsAndSearch() {
        Activity brands = zone(R.id.rl_mall_home_brand_goods);
        AppDriver.waitFor(() -> AppDriver.shows(brands, MILK), 8000);
        AppDriver.tap(brands.findViewById(R.id.iv_mall_home_type3_brand_banner));
        Activity shop = driver.next();
        AppDriver.waitFor(() -> AppDriver.shows(shop, MILK) && AppDriver.shows(shop, RICE), 8000);
        AppDriver.click(shop, R.id.rl_mall_shop_category);
        forResult(shop, groups -> {
            AppDriver.waitFor(() -> AppDriver.shows(groups, "辅食"), 8000);
            tap(groups.getWindow().getDecorView(), "辅食");
        });
        AppDriver.waitFor(() -> AppDriver.shows(shop, RICE) && !AppDriver.shows(shop, MILK), 8000);
        press(shop.findViewById(R.id.rl_mall_shop_details));
        Activity details = driver.next();
        assertTrue(AppDriver.shows(details, "贝贝乐旗舰店"));
        press(shop.findViewById(R.id.rl_mall_shop_search));
        forResult(shop, search -> {
            AppDriver.type(search, R.id.et_mall_search, "奶粉");
            AppDriver.click(search, R.id.tv_mall_search);
        });
        // The keyword narrows the chosen group further: no milk powder among the solid foods.
        AppDriver.waitFor(() -> !AppDriver.shows(shop, RICE) && !AppDriver.shows(shop, MILK), 8000);
    }
}
