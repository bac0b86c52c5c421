/*
 * Robolectric tests of the main tab screen, entered as a guest: setUp launches with the firstLove
 * flag set, leaves the login screen through stroll_tv and keeps the main activity. The tab helper
 * clicks a tab, takes the fragment at a given index in the support fragment manager and asserts
 * that it is visible. The tests check the dial intent from Mine and that each tab builds a view. A
 * longer flow picks a city through an activity started for a result, delivers that result by hand,
 * then waits for the home feed, pulls it to refresh and opens a service detail.
 */
package com.selrinix;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.ServiceItemView;
import com.selrinix.activity.ChooseCityActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.ServiceDetailActivity;
import com.selrinix.db.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs: set the city, call customer service and the home feed, as a guest. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private AppDriver driver;
    private Activity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        driver.launch();
        Activity login = driver.next();
        AppDriver.click(login, R.id.stroll_tv);
        main = driver.next();
        assertTrue(main instanceof MainTabActivity);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * The position depends on which tabs were clicked before. Mine clicked first is at 1, but
     * after mall, service and information it is at 4, so callers must pass the index that fits
     * their click order.
     */
    private Fragment tab(int position, int tabId) {
        AppDriver.click(main, tabId);
        Fragment fragment = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(position);
        assertTrue(fragment.isVisible());
        return fragment;
    }

    @Test
    public void mineCallsCustomerService() {
        tab(1, R.id.tab_mine);
        AppDriver.click(main, R.id.contactcs_lay);
        // Tapping contactcs_lay must start a dial intent whose data is tel: followed by the
        // customer service string.
        Intent dial = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.servicecustemservice), dial.getData().toString());
    }

    @Test
    public void everyTabOpens() {
        // Clicked in this order, each tab's fragment is expected at index i + 1; for example,
        // tab_information at 3.
        int[] tabs = {R.id.tab_mall, R.id.tab_service, R.id.tab_information, R.id.tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            assertNotNull(tab(i + 1, tabs[i]).getView());
        }
    }

    @Test
    public void chooseCityThenHomeFeedLoads() {
        AppDriver.click(main, R.id.city_lay);
        // city_lay starts the city screen for a result. The same intent is also popped from the
        // application's started queue, so the getNextStartedActivity at the end reads the detail
        // intent instead.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(request, shadowOf(AppDriver.application()).getNextStartedActivity());
        // Robolectric only records started intents, so driver.start launches the activity from the
        // recorded request.
        Activity choose = driver.start(request);
        assertTrue(choose instanceof ChooseCityActivity);
        CustomRecyclerView cities = choose.findViewById(R.id.recycler_view);
        // Waits until the city list has rows, so that row 0 exists for the tap below.
        AppDriver.waitFor(() -> cities.getAdapterList().size() > 0, 8000);
        // Back with no city stored yet: a toast, and the screen stays.
        choose.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(choose.getString(R.string.pleasechoosecity), ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        // Picking the first city finishes the screen with a result intent that carries the city
        // name in the city extra.
        AppDriver.tap(AppDriver.row(cities, 0));
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        String city = result.getStringExtra("city");
        // The result is handed to the main screen by hand, through the recorded request with
        // RESULT_OK.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);

        // The home feed reloads for the city: services, news, information and goods rows.
        assertEquals(city, SPManager.getString("CHOOSEDCITY"));
        // The picked city must be both stored under CHOOSEDCITY and shown in city_tv.
        assertEquals(city, ((TextView) main.findViewById(R.id.city_tv)).getText().toString());
        CustomRecyclerView feed = main.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(feed, "金牌月嫂 26天"), 8000);
        // Pulling the feed down loads it again.
        feed.clearItemViews();
        AppDriver.pullDown(main.findViewById(R.id.list_pull_layout));
        AppDriver.waitFor(() -> AppDriver.listHolds(feed, "金牌月嫂 26天"), 8000);
        // A service row opens the service's detail screen.
        int row = 0;
        while (!(feed.getAdapterList().get(row).getObject() instanceof com.selrinix.data.Service)) {
            row++;
        }
        // Scrolling one past that row and idling the main looper lays out its views. The loop then
        // taps root_lay in the first ServiceItemView child it finds.
        feed.scrollToPosition(row + 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i) instanceof ServiceItemView) {
                AppDriver.tap(feed.getChildAt(i).findViewById(R.id.root_lay));
                break;
            }
        }
        // The tap must have started ServiceDetailActivity, checked by the intent's component class
        // name.
        Intent detail = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
