package com.selrinix;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.selrinix.activity.MainTabActivity;
import com.selrinix.db.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: call customer service from the Mine tab, as a guest. */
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
}
