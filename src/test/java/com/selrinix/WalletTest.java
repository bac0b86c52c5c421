/*
 * Robolectric tests of the coupon, red-envelope and member-card screens reached from the main tab
 * after login. setUp builds a fresh AppDriver, stores the "firstLove" flag, launches, logs in with
 * PHONE and switches to tab_mine; tearDown stops the driver. Each test clicks from main into a
 * screen, waits for its lists to fill, then checks the values, texts, toasts or intents the screen
 * produces.
 */
package com.selrinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.activity.CardDetailActivity;
import com.selrinix.activity.CardYeActivity;
import com.selrinix.activity.CouponActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.MyCardActivity;
import com.selrinix.activity.MyHbActivity;
import com.selrinix.activity.ShareGetPriceActivity;
import com.selrinix.data.UserCoupon;
import com.selrinix.db.SPManager;
import com.selrinix.fragment.CouponTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My coupons, red envelopes and sharing to earn them, member cards and their journal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Every test logs in with this number, so all the amounts and names asserted below are the
     * ones shown for this login.
     */
    private static final String PHONE = "13900001200";
    /**
     * Created anew in each setUp and stopped in tearDown, so no driver outlives its test.
     */
    private AppDriver driver;
    /**
     * The MainTabActivity reached after login; each test opens its first screen by clicking a
     * layout on it.
     */
    private Activity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Saved before launch() so the value is already stored when the app starts.
        SPManager.saveBoolean("firstLove", true);
        driver.launch();
        main = driver.logIn(driver.next(), PHONE);
        assertTrue(main instanceof MainTabActivity);
        // Switches to the mine tab before any test clicks coupon_lay, hb_lay or card_lay on main.
        AppDriver.click(main, R.id.tab_mine);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The values of the coupons a tab lists. */
    private static List<Double> values(CustomRecyclerView list) {
        // Keeps only adapter entries whose object is a UserCoupon, in adapter order; entries of
        // any other type are skipped.
        List<Double> out = new ArrayList<>();
        for (com.jalvedex.recycler.RecyclerInfo info : list.getAdapterList()) {
            if (info.getObject() instanceof UserCoupon) {
                out.add(((UserCoupon) info.getObject()).value);
            }
        }
        return out;
    }

    @Test
    public void couponTabsListUsableUsedAndExpired() {
        Activity coupons = driver.open(main, R.id.coupon_lay);
        assertTrue(coupons instanceof CouponActivity);
        List<CustomRecyclerView> tabs = new ArrayList<>();
        // The three tab lists are taken in the order getFragments returns them, and the assertions
        // below depend on that order: index 0 must hold 20 and 85, index 1 must hold 50, and index
        // 2 must hold 10.
        for (Fragment f : ((FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponTabFragment) {
                // Relies on each CouponTabFragment already having its view, or getView() would be
                // null here.
                tabs.add(f.getView().findViewById(R.id.recycler_view));
            }
        }
        assertEquals(3, tabs.size());
        // The lists fill only after the screen opens, so the test polls until the counts are 2, 1
        // and 1, with 8000 as the limit, before reading any values.
        AppDriver.waitFor(() -> values(tabs.get(0)).size() == 2 && values(tabs.get(1)).size() == 1
                && values(tabs.get(2)).size() == 1, 8000);
        assertEquals(List.of(20.0, 85.0), values(tabs.get(0)));
        // The 85.0 coupon is expected on screen as "8.5" followed by the discount text, one tenth
        // of its stored value.
        assertTrue(AppDriver.shows(coupons, "8.5" + coupons.getString(R.string.discount)));
        assertEquals(List.of(50.0), values(tabs.get(1)));
        assertEquals(List.of(10.0), values(tabs.get(2)));
        assertTrue(AppDriver.shows(coupons, coupons.getString(R.string.coupon_used)));
    }

    @Test
    public void redEnvelopeJournalAndShareToGetOne() {
        Activity hb = driver.open(main, R.id.hb_lay);
        assertTrue(hb instanceof MyHbActivity);
        CustomRecyclerView journal = hb.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(journal, "购物抵扣"), 8000);
        // The journal holds the balance in its "balance":15.0 form, while ye_tv is expected to
        // read "15" without a decimal.
        assertTrue(AppDriver.listHolds(journal, "\"balance\":15.0"));
        assertTrue(AppDriver.shows(hb, hb.getString(R.string.hongbao_xfmx)));
        assertEquals("15", ((TextView) hb.findViewById(R.id.ye_tv)).getText().toString());
        assertTrue(hb.findViewById(R.id.use_lay).isShown());

        Activity share = driver.open(hb, R.id.get_lay);
        assertTrue(share instanceof ShareGetPriceActivity);
        WebView page = share.findViewById(R.id.web_bridge_webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.contains("/html/share_bonus.html"));
        // Sharing before the page has loaded asks to wait.
        AppDriver.click(share, R.id.share_bt);
        // Called right after share_bt, which must show the popup first; otherwise the latest popup
        // window would be null.
        clickShare(share);
        assertEquals(share.getString(R.string.pleasewaitloading), ShadowToast.getTextOfLatestToast());
        // Once the page reports its title, the share goes to WeChat (not installed here).
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "分享有礼");
        AppDriver.click(share, R.id.share_bt);
        clickShare(share);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    private static void clickShare(Activity share) {
        // Takes the most recent popup window from the application shadow, taps its weixin_lay, and
        // then runs the main looper.
        android.widget.PopupWindow popup = shadowOf(AppDriver.application()).getLatestPopupWindow();
        AppDriver.tap(popup.getContentView().findViewById(R.id.weixin_lay));
        // Idling the main looper runs any work posted by the tap, so the toast exists before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberCardDetailJournalAndSellerCall() {
        Activity cards = driver.open(main, R.id.card_lay);
        assertTrue(cards instanceof MyCardActivity);
        CustomRecyclerView list = cards.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(list, "暖暖产后护理"), 8000);
        // Taps the first card row; driver.next() then gives the activity that tap started.
        AppDriver.tap(AppDriver.row(list, 0));
        Activity detail = driver.next();
        assertTrue(detail instanceof CardDetailActivity);
        AppDriver.waitFor(() -> "AX2026000123".equals(((TextView) detail.findViewById(R.id.card_num_tv)).getText().toString()), 8000);
        // The detail's balance text must contain 732.0, the same figure the balance journal is
        // checked for below.
        assertTrue(((TextView) detail.findViewById(R.id.card_ye_tv)).getText().toString().contains("732.0"));

        AppDriver.click(detail, R.id.card_phone_lay);
        // The phone layout is expected to start an ACTION_DIAL intent rather than a call, carrying
        // the number as a tel: URI.
        Intent dial = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-60000001", dial.getData().toString());

        Activity ye = driver.open(detail, R.id.card_ye_lay);
        assertTrue(ye instanceof CardYeActivity);
        CustomRecyclerView journal = ye.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(journal, "产后修复 单次"), 8000);
        assertTrue(AppDriver.listHolds(journal, "\"balance\":732.0"));
        // After loading its journal, the balance screen must still be open and not finishing.
        assertFalse(ye.isFinishing());
    }
}
