package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selrinix.activity.MyYsActivity;
import com.selrinix.activity.ShowImageActivity;
import com.selrinix.activity.YsDetailActivity;
import com.selrinix.db.SPManager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My maternity nurse during service (jobs 31-36), from the Mine tab's "my nurse" row. */
@RunWith(RobolectricTestRunner.class)
public class NurseTest {
    /** In service, with a check report, diaries and a leave request waiting. */
    private static final String IN_SERVICE = "13900001100";
    /** Nurse dispatched and on her way (GO_TO). */
    private static final String ON_THE_WAY = "13900001101";
    /** Nurse being dispatched, no nurse record yet. */
    private static final String NO_NURSE = "13900001102";

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        SPManager.saveString("CHOOSEDCITY", "上海");
    }

    @After
    public void tearDown() {
        System.clearProperty(CaptureActivity.CAMERA_PROPERTY);
        driver.stop();
    }

    /** Logs in, opens Mine and taps "my nurse" once the nurse status has loaded. */
    private Activity myNurse(String phone, String statusText) {
        driver.launch();
        Activity main = driver.logIn(driver.next(), phone);
        AppDriver.click(main, R.id.tab_mine);
        AppDriver.waitFor(() -> AppDriver.shows(main, statusText), 8000);
        AppDriver.click(main, R.id.myhls_lay);
        return driver.next();
    }

    private Activity myNurseLoaded(String phone, String statusText, String name) {
        Activity ys = myNurse(phone, statusText);
        assertTrue(ys instanceof MyYsActivity);
        AppDriver.waitFor(() -> AppDriver.shows(ys, name), 8000);
        return ys;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JSONObject nurse(String phone) {
        return driver.server.tablesOf(phone).getJSONObject("myYuesao");
    }

    @Test
    public void viewMyNurseProfileCertificatesAndCustomerService() {
        Activity ys = myNurseLoaded(IN_SERVICE, "服务中", "张秀兰");
        assertEquals("安心母婴中心(徐汇店)", text(ys, R.id.shop_tv));
        assertEquals("已服务时长：2天0小时/26天", text(ys, R.id.currentstime_tv));
        AppDriver.click(ys, R.id.ys_avatar_lay);
        Activity detail = driver.next();
        assertTrue(detail instanceof YsDetailActivity);
        assertTrue(AppDriver.shows(detail, "金牌月嫂"));
        assertTrue(AppDriver.shows(detail, "籍贯：四川省成都市"));
        assertTrue(AppDriver.shows(detail, "护理过双胞胎  |  护理过早产儿"));
        AppDriver.click(detail, R.id.auth_health);
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(2, image.getIntExtra("SelectedPositon", -1));
        // Customer service: the service person's card, whose call row dials the service number.
        AppDriver.click(ys, R.id.right_iv);
        Dialog service = ShadowDialog.getLatestDialog();
        assertEquals("李婷", ((TextView) service.findViewById(R.id.name_tv)).getText().toString());
        service.findViewById(R.id.call_lay).performClick();
        Intent dial = shadowOf(ys).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-668-0707", dial.getDataString());
    }

    @Test
    public void withNoNurseTheScreenShowsEmpty() {
        Activity ys = myNurse(NO_NURSE, "派单中");
        AppDriver.waitFor(() -> ys.getString(R.string.empty_ys).equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertTrue(AppDriver.shows(ys, ys.getString(R.string.empty_ys)));
    }
}
