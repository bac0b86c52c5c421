/*
 * Drives the app's start flow under Robolectric through an AppDriver made fresh for each test and
 * stopped after it, checking which screen follows the splash JudgeActivity. A first launch passes
 * four welcome pages before login, while a saved "firstLove" flag skips them. A stored user with
 * id and token goes straight to MainTabActivity, and the stroll link on login enters the main
 * screen with no user. Each test writes its preferences before driver.launch(), so the splash
 * screen starts with them in place.
 */
package com.selrinix;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selrinix.activity.JudgeActivity;
import com.selrinix.activity.LoginActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.WelcomeActivity;
import com.selrinix.data.User;
import com.selrinix.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** First and later launches, and entering as a guest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, so each driver is stopped before the
        // next test builds its own.
        driver.stop();
    }

    @Test
    public void firstLaunchShowsWelcomePagesThenLogin() {
        Activity splash = driver.launch();
        assertTrue(splash instanceof JudgeActivity);
        Activity welcome = driver.next();
        assertTrue(splash.isFinishing());
        assertTrue(welcome instanceof WelcomeActivity);
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        // Four pages, so index 3 passed to setCurrentItem below is the last one.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        View start = null;
        // Each child page has a start_bt, since findViewById is used on every child without a null
        // check; the loop keeps the one that is visible, and if several were, the last child
        // checked would win.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.start_bt);
            if (button.getVisibility() == View.VISIBLE) {
                start = button;
            }
        }
        // The page the pager just moved to is laid out on the next frame.
        View startButton = start;
        AppDriver.waitFor(() -> startButton.getWidth() > 0 && startButton.getHeight() > 0, 8000);
        AppDriver.tap(start);
        assertTrue(driver.next() instanceof LoginActivity);

        // A second launch skips the welcome pages.
        driver.launch();
        assertTrue(driver.next() instanceof LoginActivity);
    }

    @Test
    public void laterLaunchWhenLoggedInOpensMainScreen() {
        // With this flag set and no user, launch goes past the welcome pages, as the second launch
        // in the first test shows.
        com.selrinix.db.SPManager.saveBoolean("firstLove", true);
        User user = new User();
        user.id = 7;
        user.token = "t";
        // A user with both id and token set is what lets this launch reach the main screen instead
        // of login.
        UserUtils.setUser(user);
        driver.launch();
        assertTrue(driver.next() instanceof MainTabActivity);
    }

    @Test
    public void strollEntersMainScreenAsGuest() {
        com.selrinix.db.SPManager.saveBoolean("firstLove", true);
        driver.launch();
        Activity login = driver.next();
        AppDriver.click(login, R.id.stroll_tv);
        Activity main = driver.next();
        assertTrue(main instanceof MainTabActivity);
        assertTrue(login.isFinishing());
        assertFalse(UserUtils.isLogin());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }
}
