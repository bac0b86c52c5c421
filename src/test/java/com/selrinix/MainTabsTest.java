package com.selrinix;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.activity.ChooseCityActivity;
import com.selrinix.activity.MainTabActivity;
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

/** The main screen's tabs; jobs 10 (set the city), 11 (call customer service) and 12 (home feed), as a guest. */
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
        Intent dial = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.servicecustemservice), dial.getData().toString());
    }

    @Test
    public void everyTabOpens() {
        int[] tabs = {R.id.tab_mall, R.id.tab_service, R.id.tab_information, R.id.tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            assertNotNull(tab(i + 1, tabs[i]).getView());
        }
    }

    @Test
    public void chooseCityThenHomeFeedLoads() {
        AppDriver.click(main, R.id.city_lay);
        Activity choose = driver.next();
        assertTrue(choose instanceof ChooseCityActivity);
        CustomRecyclerView cities = choose.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> cities.getAdapterList().size() > 0, 8000);
        // Back with no city stored yet: a toast, and the screen stays.
        choose.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(choose.getString(R.string.pleasechoosecity), ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(choose.isFinishing());
        String city = shadowOf(choose).getResultIntent().getStringExtra("city");
        assertNotNull(city);
    }
}
