/*
 * Checks that each main tab fills from the server for the city saved under "CHOOSEDCITY", both as
 * a guest and after driver.logIn with a phone number. setUp marks the welcome pages as seen and
 * saves the city before launching, so every test starts on the login screen kept in login. Content
 * arrives after the screen opens, so the tests poll with AppDriver.waitFor for up to 8000 ms
 * instead of asserting at once. They use listHolds for a list's rows and shows for text on the
 * screen.
 */
package com.selrinix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.activity.ChooseCityActivity;
import com.selrinix.activity.LoginActivity;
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

/** Each tab opens with what the server holds for the chosen city, as a guest and logged in. */
@RunWith(RobolectricTestRunner.class)
public class TabsContentTest {
    private AppDriver driver;
    private Activity login;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        // Saved before launch so the tabs' first requests already use this city; only the last
        // test changes it, through the service tab's city row.
        SPManager.saveString("CHOOSEDCITY", "上海");
        driver.launch();
        login = driver.next();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private void waitToShow(Activity main, String text) {
        AppDriver.waitFor(() -> AppDriver.shows(main, text), 8000);
    }

    @Test
    public void guestTabsShowServerContent() {
        AppDriver.click(login, R.id.stroll_tv);
        Activity main = driver.next();
        AppDriver.click(main, R.id.tab_mall);
        waitToShow(main, "奶粉辅食");
        waitToShow(main, "婴儿配方奶粉 1段 800g");
        AppDriver.click(main, R.id.tab_service);
        // Read through the service fragment's own view, because the main activity also holds the
        // home feed under R.id.recycler_view, and main.findViewById could return that list
        // instead.
        CustomRecyclerView services = ((MainTabActivity) main).getServiceFragment().getView().findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(services, "专业催乳 单次"), 8000);
        AppDriver.click(main, R.id.tab_information);
        waitToShow(main, "孕早期需要注意的十件事");
        AppDriver.click(main, R.id.tab_mine);
        // A guest's tap on a row that needs login opens the login screen.
        AppDriver.click(main, R.id.coupon_lay);
        assertTrue(driver.next() instanceof LoginActivity);
    }

    @Test
    public void loggedInHomeFeedAndMine() {
        Activity main = driver.logIn(login, "13900000007");
        assertTrue(main instanceof MainTabActivity);
        CustomRecyclerView feed = main.findViewById(R.id.recycler_view);
        AppDriver.pullDown(main.findViewById(R.id.list_pull_layout));
        AppDriver.waitFor(() -> AppDriver.listHolds(feed, "金牌月嫂 26天"), 8000);
        AppDriver.click(main, R.id.tab_mine);
        // The expected name ends in 0007, the last four digits of the number logged in with.
        waitToShow(main, "用户0007");
    }

    @Test
    public void pregnantUsersHomeCountsDownWithTheDaysNote() {
        Activity main = driver.logIn(login, "13900001000");
        AppDriver.pullDown(main.findViewById(R.id.list_pull_layout));
        // Her due date lies more than 280 days ahead, so the gallery opens on its first day, 21.
        waitToShow(main, main.getString(R.string.mainheader_countdown, "259"));
        assertEquals("孕早期：宝宝的器官正在形成，注意补充叶酸，避免劳累和用药。",
                ((TextView) main.findViewById(R.id.ycq_des_tv)).getText().toString());
    }

    @Test
    public void serviceTabCityRowReloadsServicesForTheCity() {
        AppDriver.click(login, R.id.stroll_tv);
        MainTabActivity main = (MainTabActivity) driver.next();
        AppDriver.click(main, R.id.tab_service);
        View service = main.getServiceFragment().getView();
        CustomRecyclerView services = service.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(services, "金牌月嫂 26天"), 8000);
        AppDriver.tap(service.findViewById(R.id.city_lay));
        // Tapping the city row starts ChooseCityActivity for a result; the test never runs that
        // screen, it checks the request and hands back a result itself.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ChooseCityActivity.class.getName(), request.getComponent().getClassName());
        Intent result = new Intent().putExtra("city", "北京");
        // Delivers RESULT_OK with a "city" extra to main, as if the chooser had closed on that
        // pick.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("北京", ((TextView) service.findViewById(R.id.city_tv)).getText().toString());
        // Both conditions are needed: waiting only for the new city's service could pass while the
        // list still held the previous city's rows.
        AppDriver.waitFor(() -> AppDriver.listHolds(services, "小儿推拿 单次")
                && !AppDriver.listHolds(services, "金牌月嫂 26天"), 8000);
        // The home tab follows the service tab's city.
        assertEquals("北京", ((TextView) main.getHomeFragment().getView().findViewById(R.id.city_tv)).getText().toString());
    }
}
