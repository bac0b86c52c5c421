/*
 * Runs the account screens end to end under Robolectric. Each test starts from a fresh app launch,
 * a login with a fixed phone and the Mine tab, then opens screens from there with the AppDriver
 * helper. Clicks go through the UI, asynchronous replies are awaited by polling with an 8000 ms
 * limit, and outcomes are checked through toasts, dialogs, started intents, UserUtils' stored user
 * and the records kept by driver.server. setLatestVersion on that server controls what the version
 * check finds.
 */
package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selrinix.activity.AboutActivity;
import com.selrinix.activity.AutonymActivity;
import com.selrinix.activity.EditUserActivity;
import com.selrinix.activity.FeedBackActivity;
import com.selrinix.activity.LoginActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.SettingActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import cn.qqtheme.framework.widget.WheelView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out, edit the profile, real-name verification, feedback, version check and About. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13900001200";
    private AppDriver driver;
    private Activity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Stored before launch so the value is already present when the app starts.
        SPManager.saveBoolean("firstLove", true);
        driver.launch();
        main = driver.logIn(driver.next(), PHONE);
        // Every test needs the main screen, so a login that lands elsewhere fails in setup.
        assertTrue(main instanceof MainTabActivity);
        // setting_lay and user_lay, which the tests open from main, sit on this tab.
        AppDriver.click(main, R.id.tab_mine);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private static Dialog press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.tap(dialog.findViewById(button));
        // Idling the main looper runs the click and anything it posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void waitToast(Activity activity, int text) {
        // Polls because the toast follows a server reply; it gives up after 8000 ms.
        AppDriver.waitFor(() -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    @Test
    public void logOutAfterConfirmGoesToLogin() {
        Activity setting = driver.open(main, R.id.setting_lay);
        assertTrue(setting instanceof SettingActivity);
        AppDriver.click(setting, R.id.logout_layout);
        // Cancel must leave the user logged in and the settings screen open.
        press(R.id.cancel_bt);
        assertTrue(UserUtils.isLogin());
        assertFalse(setting.isFinishing());
        AppDriver.click(setting, R.id.logout_layout);
        press(R.id.sure_bt);
        assertFalse(UserUtils.isLogin());
        assertTrue(setting.isFinishing());
        Intent next = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK makes the login screen replace the whole back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Drags the wheel up by rows, then lets it fling and settle. */
    private static void turn(WheelView wheel, int rows) {
        // A fifth of the wheel's height counts as one row; rows = 2 drags the finger up from the
        // centre by two fifths of the height.
        float row = wheel.getHeight() / 5f, x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves spread over one second, then the release comes a second later at the final
            // spot.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - rows * row * i / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - rows * row, 0));
        // 40 steps of 50 ms give 2 s of looper time, and computeScroll is called at each step to
        // advance the scroll as drawing would.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            wheel.computeScroll();
        }
    }

    /**
     * Collects wheels depth-first in child order; the test takes them as province, city and
     * district.
     */
    private static void wheels(View view, java.util.List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void editProfileAvatarNameAndArea() throws Exception {
        Activity edit = driver.open(main, R.id.user_lay);
        assertTrue(edit instanceof EditUserActivity);

        // Avatar: the gallery hands back a picture file, the crop screen its 300x300 bitmap.
        AppDriver.click(edit, R.id.avatar_layout);
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        // Row 0 of the source dialog must start the gallery pick.
        AppDriver.tapRow(sources, 0);
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/picture.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery result carries the file's Uri, after which the screen must start the crop
        // intent.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = BitmapFactory.decodeFile(picture.getPath());
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // Waits until the stored user's logo points at an uploaded file path.
        AppDriver.waitFor(() -> UserUtils.getUser().logo.contains("/files/"), 8000);

        // Name: an invalid one is refused, "Li Na" is taken.
        AppDriver.click(edit, R.id.name_layout);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name_et)).setText("123#");
        // 123# has digits and a symbol, so the name must be refused with the nameroleerror toast.
        press(R.id.sure_bt);
        assertEquals(edit.getString(R.string.nameroleerror), ShadowToast.getTextOfLatestToast());
        AppDriver.click(edit, R.id.name_layout);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name_et)).setText("Li Na");
        press(R.id.sure_bt);
        assertEquals("Li Na", ((TextView) edit.findViewById(R.id.name_tv)).getText().toString());

        // Area: the picker shows the served provinces; turn to 广东省 / 深圳市 / 南山区.
        AppDriver.click(edit, R.id.address_layout);
        // The picker loads its data first, so the test waits until its confirm button exists.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt) != null, 8000);
        Dialog picker = ShadowDialog.getLatestDialog();
        java.util.List<WheelView> wheels = new java.util.ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        // Turning province by two rows and city by one must leave 南山区 selected in the third wheel.
        turn(wheels.get(0), 2);
        turn(wheels.get(1), 1);
        assertEquals("南山区", wheels.get(2).getSelectedItemName());
        press(R.id.sure_bt);
        assertEquals("广东省-深圳市-南山区", ((TextView) edit.findViewById(R.id.address_tv)).getText().toString());

        AppDriver.click(edit, R.id.right_tv);
        // Clicking right_tv must finish the edit screen within 8000 ms.
        AppDriver.waitFor(edit::isFinishing, 8000);
        driver.returnTo(main);
        // Saved on the server (the Mine tab reloads the user from it) and shown on the Mine tab.
        AppDriver.waitFor(() -> "深圳市".equals(UserUtils.getUser().city), 8000);
        User user = UserUtils.getUser();
        assertEquals("Li Na", user.realName);
        assertEquals("南山区", user.area);
        View mine = null;
        // Finds the Mine fragment among the main screen's fragments; its name field must show the
        // saved name.
        for (android.support.v4.app.Fragment f : ((MainTabActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selrinix.fragment.MineFragment) {
                mine = f.getView();
            }
        }
        assertEquals("Li Na", ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());
        // Fetches the logo URL to prove the uploaded avatar can be read back with content.
        try (InputStream in = new URL(user.logo).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void realNameVerificationChecksTheIdFormat() {
        Activity edit = driver.open(main, R.id.user_lay);
        Activity autonym = driver.open(edit, R.id.auth_layout);
        assertTrue(autonym instanceof AutonymActivity);
        AppDriver.type(autonym, R.id.name_et, "李娜");
        // Five digits fit neither the 15-digit nor the 18-digit ID form, so the format error shows
        // and the screen stays.
        AppDriver.type(autonym, R.id.id_et, "12345");
        AppDriver.click(autonym, R.id.commit_bt);
        assertEquals(autonym.getString(R.string.auth_format_error), ShadowToast.getTextOfLatestToast());
        assertFalse(autonym.isFinishing());
        // Its check character X is valid, so the submission succeeds and the screen closes.
        AppDriver.type(autonym, R.id.id_et, "11010519491231002X");
        AppDriver.click(autonym, R.id.commit_bt);
        waitToast(autonym, R.string.auth_commit_success);
        assertTrue(autonym.isFinishing());
        // The ID and name reach the stored user only after the server round trip, hence the wait.
        AppDriver.waitFor(() -> "11010519491231002X".equals(UserUtils.getUser().idCardNo), 8000);
        assertEquals("李娜", UserUtils.getUser().idCardName);
    }

    @Test
    public void feedbackIsSentWithContentOnly() {
        Activity setting = driver.open(main, R.id.setting_lay);
        Activity feedback = driver.open(setting, R.id.feedback_layout);
        assertTrue(feedback instanceof FeedBackActivity);
        // Commit stays disabled until content is typed; a contact number alone does not enable it.
        assertFalse(feedback.findViewById(R.id.commit_bt).isEnabled());
        AppDriver.type(feedback, R.id.phone_et, "13900001201");
        assertFalse(feedback.findViewById(R.id.commit_bt).isEnabled());
        AppDriver.type(feedback, R.id.content_et, "很好用的应用");
        assertTrue(feedback.findViewById(R.id.commit_bt).isEnabled());
        AppDriver.click(feedback, R.id.commit_bt);
        waitToast(feedback, R.string.feedback_sendsuccess);
        assertTrue(feedback.isFinishing());
        // The server must record both the content and the phone as contact.
        assertEquals("很好用的应用", driver.server.feedback().get(0).getString("content"));
        assertEquals("13900001201", driver.server.feedback().get(0).getString("contact"));
    }

    @Test
    public void checkVersionThenAbout() {
        Activity setting = driver.open(main, R.id.setting_lay);
        // The same version as the app's: up to date.
        driver.server.setLatestVersion(1, 0);
        AppDriver.click(setting, R.id.checkversion_layout);
        waitToast(setting, R.string.newestversionnow);
        // A newer one: the update dialog, and "download" fetches the APK and opens the installer.
        driver.server.setLatestVersion(2, 0);
        AppDriver.click(setting, R.id.checkversion_layout);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content_tv) != null, 8000);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
        assertTrue(content.getText().toString().contains("会员卡余额明细"));
        press(R.id.sure_bt);
        Intent[] install = new Intent[1];
        // A one-element array lets the lambda store the intent it finds, since locals captured by
        // a lambda must be effectively final.
        AppDriver.waitFor(() -> (install[0] = shadowOf(AppDriver.application()).getNextStartedActivity()) != null, 8000);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());

        Activity about = driver.open(setting, R.id.about_layout);
        assertTrue(about instanceof AboutActivity);
        // The About page must show the app's version 1.0.
        assertTrue(AppDriver.shows(about, "1.0"));
    }

    @Test
    public void idNumberMustPassItsCheckDigit() {
        Activity autonym = driver.open(driver.open(main, R.id.user_lay), R.id.auth_layout);
        AppDriver.type(autonym, R.id.name_et, "李娜");
        // Same first 17 digits as the accepted number, whose check character is X; ending in 1
        // fails the check.
        AppDriver.type(autonym, R.id.id_et, "110105194912310021");
        AppDriver.click(autonym, R.id.commit_bt);
        assertEquals(autonym.getString(R.string.auth_format_error), ShadowToast.getTextOfLatestToast());
        assertFalse(autonym.isFinishing());
        // A 15-digit number of the older cards is taken.
        AppDriver.type(autonym, R.id.id_et, "110105491231002");
        AppDriver.click(autonym, R.id.commit_bt);
        waitToast(autonym, R.string.auth_commit_success);
        AppDriver.waitFor(() -> "110105491231002".equals(UserUtils.getUser().idCardNo), 8000);
    }

    @Test
    public void blankFeedbackIsRefusedAndKept() {
        Activity feedback = driver.open(driver.open(main, R.id.setting_lay), R.id.feedback_layout);
        // Spaces only: the commit is refused with the failed toast, the screen stays and the
        // server records nothing.
        AppDriver.type(feedback, R.id.content_et, "   ");
        AppDriver.click(feedback, R.id.commit_bt);
        waitToast(feedback, R.string.feedback_sendfailed);
        assertFalse(feedback.isFinishing());
        assertTrue(driver.server.feedback().isEmpty());
    }

    @Test
    public void mandatoryUpdatePutOffClosesTheScreen() {
        Activity setting = driver.open(main, R.id.setting_lay);
        // With 1 as the second argument the update dialog must be non-cancelable, and its cancel
        // button must close the settings screen.
        driver.server.setLatestVersion(2, 1);
        AppDriver.click(setting, R.id.checkversion_layout);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content_tv) != null, 8000);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        press(R.id.cancel_bt);
        assertTrue(setting.isFinishing());
    }
}
