package com.selrinix;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.activity.LoginActivity;
import com.selrinix.activity.MessageActivity;
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.db.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-16 and 52: messages, health news, information articles, favourites, mall headlines. */
@RunWith(RobolectricTestRunner.class)
public class NewsInfoTest {
    private static final String PHONE = "13900000800";
    private AppDriver driver;
    private Activity login;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        SPManager.saveString("CHOOSEDCITY", "上海");
        driver.launch();
        login = driver.next();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The list of the fragment page that shows now, once it holds a row with this text. */
    private static CustomRecyclerView listHolding(Activity activity, String text) {
        CustomRecyclerView[] found = new CustomRecyclerView[1];
        AppDriver.waitFor(() -> (found[0] = findList(activity.getWindow().getDecorView(), text)) != null, 8000);
        return found[0];
    }

    private static CustomRecyclerView findList(View view, String text) {
        if (view instanceof CustomRecyclerView && view.isShown() && AppDriver.listHolds((CustomRecyclerView) view, text)) {
            return (CustomRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CustomRecyclerView list = findList(((ViewGroup) view).getChildAt(i), text);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The shown row of the list that holds this text (scrolled into view). */
    private static View row(CustomRecyclerView list, String text) {
        int index = 0;
        while (!com.alibaba.fastjson.JSON.toJSONString(list.getAdapterList().get(index).getObject()).contains(text)) {
            index++;
        }
        list.scrollToPosition(index);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holdsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no shown row with " + text);
    }

    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Activity startedNext(Class<?> expected) {
        Intent next = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return driver.start(next);
    }

    @Test
    public void job13MessagesAndCareNoticesOpenTheirScreens() {
        Activity main = driver.logIn(login, PHONE);
        AppDriver.click(main, R.id.tab_mine);
        AppDriver.click(main, R.id.msg_lay);
        Activity messages = startedNext(MessageActivity.class);
        CustomRecyclerView list = listHolding(messages, "新品上架提醒");
        assertTrue(AppDriver.shows(messages, messages.getString(R.string.order_num) + "S20240701001"));
        row(list, "新品上架提醒").findViewById(R.id.root_lay).performClick();
        Intent goods = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", String.valueOf(goods.getExtras().get("Id")));
        // The care-notice tab: a notice opens its page.
        ((ViewPager) messages.findViewById(R.id.viewpager)).setCurrentItem(1);
        row(listHolding(messages, "宝宝满月护理提醒"), "宝宝满月护理提醒").findViewById(R.id.root_lay).performClick();
        Activity notice = startedNext(WebBridgeActivity.class);
        assertEquals("宝宝满月护理提醒", ((TextView) notice.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void job13GuestBellGoesToLogin() {
        AppDriver.click(login, R.id.stroll_tv);
        Activity main = driver.next();
        AppDriver.click(main, R.id.messgae_iv_lay);
        assertTrue(driver.next() instanceof LoginActivity);
    }
}
