/*
 * Robolectric tests drive the login screen through AppDriver, which launches the app and returns
 * each newly opened activity from next(). In setUp, the firstLove flag is stored as true before
 * launch, and the first activity must then be LoginActivity; tearDown stops the driver. The tests
 * cover a full SMS-code login, which buttons are enabled as the form fills, a wrong code, a
 * refused number, the agreement page, and a stored token the server rejects. requestCode reads the
 * issued code back from driver.server rather than from any message.
 */
package com.selrinix;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.selrinix.activity.LoginActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.User;
import com.selrinix.db.SPManager;
import com.selrinix.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with an SMS code, the user agreement and the login screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One valid number shared by the tests; requestCode looks up the server's code under this key.
     */
    private static final String PHONE = "13800000001";
    private AppDriver driver;
    private Activity login;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        driver.launch();
        login = driver.next();
        assertTrue(login instanceof LoginActivity);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Types PHONE, taps the get-code button and polls driver.server for up to 8000 ms until it
     * holds a code for that number. It then waits for the latest dialog to close, so the next tap
     * does not land under it, and returns the issued code so the caller can enter a different one.
     */
    private String requestCode() {
        AppDriver.type(login, R.id.mobile_no, PHONE);
        AppDriver.click(login, R.id.retry_bt);
        // A one-slot array lets the lambda store the code, because a lambda may only capture
        // effectively final locals.
        String[] code = new String[1];
        AppDriver.waitFor(() -> (code[0] = driver.server.codeFor(PHONE)) != null, 8000);
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 8000);
        return code[0];
    }

    @Test
    public void logInWithSmsCodeOpensMainScreen() {
        Activity main = driver.logIn(login, PHONE);
        assertTrue(main instanceof MainTabActivity);
        assertTrue(UserUtils.isLogin());
        assertEquals(PHONE, UserUtils.getUser().phone);
        // The login screen closes after handing over to the main screen; the wait gives its finish
        // time to land.
        AppDriver.waitFor(login::isFinishing, 8000);
    }

    @Test
    public void buttonsStayDisabledUntilTheFormIsComplete() {
        // On an empty form both buttons start disabled. A number enables only get-code, a code as
        // well enables login, and tapping check_iv then disables login again.
        assertFalse(login.findViewById(R.id.retry_bt).isEnabled());
        assertFalse(login.findViewById(R.id.login).isEnabled());
        AppDriver.type(login, R.id.mobile_no, PHONE);
        assertTrue(login.findViewById(R.id.retry_bt).isEnabled());
        assertFalse(login.findViewById(R.id.login).isEnabled());
        AppDriver.type(login, R.id.sms_et, "123456");
        assertTrue(login.findViewById(R.id.login).isEnabled());
        AppDriver.click(login, R.id.check_iv);
        assertFalse(login.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        String code = requestCode();
        // Enters whichever of 000000 and 111111 is not the issued code, so the attempt is always
        // wrong; if the server issued 000000, 111111 is typed.
        AppDriver.type(login, R.id.sms_et, code.equals("000000") ? "111111" : "000000");
        AppDriver.click(login, R.id.login);
        AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 8000);
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 8000);
        // After the refused code the screen must stay open and no user may be stored.
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void refusedNumberLeavesTheCodeButtonUsable() {
        // Five digits are refused on the screen with a toast. The get-code button must stay
        // clickable and unselected.
        AppDriver.type(login, R.id.mobile_no, "12345");
        AppDriver.click(login, R.id.retry_bt);
        AppDriver.waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()), 8000);
        View retry = login.findViewById(R.id.retry_bt);
        assertTrue(retry.isClickable());
        assertFalse(retry.isSelected());
    }

    @Test
    public void agreementOpensServedPage() throws Exception {
        AppDriver.click(login, R.id.role_tv);
        Activity web = driver.next();
        assertTrue(web instanceof WebBridgeActivity);
        WebView webView = web.findViewById(R.id.web_bridge_webview);
        // The web view must have loaded exactly the agreement address, and that address must
        // answer 200 with a body that contains an html tag when read as UTF-8.
        assertEquals(ApiConstants.AGREEMENT(), shadowOf(webView).getLastLoadedUrl());
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConstants.AGREEMENT()).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<html"));
        }
    }

    @Test
    public void tokenTheServerRejectsLogsOutToLogin() {
        // Enters the main screen as a guest through stroll_tv, so no login is stored yet.
        AppDriver.click(login, R.id.stroll_tv);
        Activity main = driver.next();
        assertTrue(main instanceof MainTabActivity);
        // A stored login whose token the server never issued: Mine's first request is refused.
        User user = new User();
        user.id = 9;
        user.token = "not-issued";
        UserUtils.setUser(user);
        AppDriver.click(main, R.id.tab_mine);
        // Opening Mine triggers the refused request. The app must clear the user, reopen the login
        // screen and toast the auth-failed hint.
        assertTrue(driver.next() instanceof LoginActivity);
        assertFalse(UserUtils.isLogin());
        assertEquals(login.getString(R.string.authfailed_toasthint), ShadowToast.getTextOfLatestToast());
    }
}
