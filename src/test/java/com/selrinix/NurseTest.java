package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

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

    /** Points the camera at a picture: the QR code of the text, or a blank card when text is null. */
    private static void cameraSees(String text) throws IOException, WriterException {
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        System.setProperty(CaptureActivity.CAMERA_PROPERTY, file.getPath());
    }

    /** Taps the button that opens the scanner, runs the scanner, and hands its result back to the screen. */
    private void scan(Activity from, int buttonId) {
        AppDriver.click(from, buttonId);
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(111, request.requestCode);
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        assertTrue(scanner.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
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

    @Test
    public void scanningTheNursesCodeConfirmsHerArrival() throws Exception {
        Activity ys = myNurseLoaded(ON_THE_WAY, "月嫂已出发", "王丽");
        assertEquals("扫码到岗", text(ys, R.id.third_bt));
        cameraSees("yuesaoId:89");
        scan(ys, R.id.third_bt);
        AppDriver.waitFor(() -> "护理日志".equals(text(ys, R.id.third_bt)), 8000);
        assertEquals("SERVICE", nurse(ON_THE_WAY).getString("status"));
    }

    @Test
    public void aCodeThatIsNotANursesIsRefused() throws Exception {
        Activity ys = myNurseLoaded(ON_THE_WAY, "月嫂已出发", "王丽");
        // Another text: the app refuses it and sends nothing.
        cameraSees("https://example.com/menu");
        scan(ys, R.id.third_bt);
        assertEquals(ys.getString(R.string.notsupport), ShadowToast.getTextOfLatestToast());
        // A picture without a code.
        cameraSees(null);
        scan(ys, R.id.third_bt);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        // Another nurse's code: the server refuses it.
        cameraSees("yuesaoId:88");
        scan(ys, R.id.third_bt);
        AppDriver.waitFor(() -> "该月嫂不是您预约的月嫂".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals("GO_TO", nurse(ON_THE_WAY).getString("status"));
    }
}
