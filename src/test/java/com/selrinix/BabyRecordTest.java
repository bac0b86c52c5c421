/*
 * Robolectric tests that drive the baby-record screens through the app's own UI: each test starts
 * a fresh AppDriver and its server, launches the app to the login screen, logs in and opens the
 * baby centre from the Mine tab. From there they tap icons, spin wheel pickers, answer dialogs and
 * popups, and feed gallery and crop results back to the screen. They then check toasts, view
 * texts, the saved baby in UserUtils and the JSON of list rows. Waits loop the main thread until a
 * reply has changed the screen, and tearDown stops the driver so no screen, bus subscriber or
 * server outlives a test.
 */
package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.RecyclerInfo;

import com.selrinix.baby.AdvisorExpertActivity;
import com.selrinix.baby.BabyInfoVO;
import com.selrinix.baby.BabyRecordActivity;
import com.selrinix.baby.EditBabyActivity;
import com.selrinix.db.SPManager;
import com.selrinix.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Baby records: profile, feed, stool, sleep, statistics and expert questions. */
@RunWith(RobolectricTestRunner.class)
public class BabyRecordTest {
    /** A new user (no baby yet) and a seeded user with a baby profile. */
    private static final String NEW_USER = "13900000700", BABY_USER = "13900000701";

    /**
     * Made anew for each test in setUp and stopped in tearDown, so every test gets its own server
     * and its own started screens.
     */
    private AppDriver driver;
    /**
     * The screen the driver reaches right after launch; babyCentre logs in on it.
     */
    private Activity login;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Saved before launch so the launcher already reads it on its first start; setUp then
        // takes the next started screen as the login screen.
        SPManager.saveBoolean("firstLove", true);
        driver.launch();
        login = driver.next();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Logs in, opens Mine → baby record and waits for the baby centre to load. */
    private Activity babyCentre(String phone) {
        // The phone picks the server's user; NEW_USER has no baby, while BABY_USER has a profile
        // and seeded records.
        Activity main = driver.logIn(login, phone);
        AppDriver.click(main, R.id.tab_mine);
        AppDriver.click(main, R.id.babyrecord_lay);
        Activity centre = driver.next();
        assertTrue(centre instanceof BabyRecordActivity);
        // The centre's requests are still running when it opens; tests read its texts only once
        // its loading dialog is gone.
        waitLoaded(centre);
        return centre;
    }

    /** Whether a dialog of this screen holding that view is showing. */
    private static boolean shownDialog(Activity screen, int viewId) {
        // Dialogs stay in this list after they are dismissed, so the isShowing check below filters
        // out closed ones.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            // A dialog's context may wrap the activity in one or more ContextWrappers; unwrapping
            // stops at the screen or at the first context that is not a wrapper.
            while (c instanceof ContextWrapper && c != screen) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == screen && d.isShowing() && d.findViewById(viewId) != null) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the screen's loading dialog is gone (its requests have answered). */
    private static void waitLoaded(Activity screen) {
        // The loading dialog is recognised by its nodata_iv view; if it never showed, the wait
        // passes at once.
        AppDriver.waitFor(() -> !shownDialog(screen, R.id.nodata_iv), 8000);
    }

    private static Dialog dialog() {
        // The latest dialog may already be dismissed, so callers use it straight after the tap
        // that opened it.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a row of the list dialog on top. */
    private static void pickRow(int position) {
        ListView list = dialog().findViewById(R.id.dialog_listview);
        // tapRow scrolls the row into view and lays the list out first, so rows below the fold can
        // be tapped too.
        AppDriver.tapRow(list, position);
    }

    private static void clickInDialog(int id) {
        AppDriver.tap(dialog().findViewById(id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String str(int id) {
        return AppDriver.application().getString(id);
    }

    /** A small PNG in the device's picture folder, as the gallery holds it. */
    private static Uri pictureFile(String name) throws IOException {
        // Written under DCIM of the external storage folder; mkdirs creates that folder the first
        // time, and each call overwrites the same name.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        // 16 by 16 pixels of RGB, all black, is enough for the gallery, crop and upload steps.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** Drags a wheel up by this many rows (of visibleRows shown), slowly, and lets it settle. */
    private static void spin(View wheel, int rows, int visibleRows) {
        // A wheel just made visible has no height until the next layout pass.
        AppDriver.waitFor(() -> wheel.getHeight() > 0, 8000);
        // Pixels per row: a 350 px wheel showing 7 rows gives 50 px, so spinning 10 rows moves the
        // finger 500 px up from the bottom edge.
        int row = wheel.getHeight() / visibleRows;
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() - 2;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= rows; i++) {
            // Move events are a second apart, so the finger travels only one row per second and
            // the drag is slow when it is released.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000L * i, MotionEvent.ACTION_MOVE, x, y - i * row, 0));
        }
        // The finger lifts a second after the last move, at the final position, so no extra
        // distance is added on release.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000L * rows + 1000, MotionEvent.ACTION_UP, x, y - rows * row, 0));
        // Frames: drawing the wheel's parent runs the wheel's scroll until it settles.
        View parent = (View) wheel.getParent();
        // Bitmap.createBitmap rejects a zero width or height, hence the floor of 1; the height
        // reaches the wheel's bottom so its whole area is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, parent.getWidth()), Math.max(1, wheel.getBottom()),
                Bitmap.Config.ARGB_8888));
        // 40 frames of 20 ms give the wheel 800 ms of main-thread time to finish scrolling and
        // snap to a row.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            parent.draw(canvas);
        }
    }

    /** Taps the popup on top (the record popup closes on a tap). */
    private static void tapPopup() {
        // The tap goes to the popup content's root_lay, which must be shown and have a size.
        AppDriver.tap(popup().getContentView().findViewById(R.id.root_lay));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the "save record" dialog of an add screen and waits for the saved record's popup, dialog or close. */
    private static void addAndConfirm(Activity add) {
        AppDriver.click(add, R.id.add_bt);
        clickInDialog(R.id.sure_bt);
        // Three outcomes end the wait: the screen closes (as when a sleep starts), a popup shows
        // the saved record, or the abnormal-result advice dialog opens.
        AppDriver.waitFor(() -> add.isFinishing() || popup() != null || shownDialog(add, R.id.callexpert_bt), 8000);
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(AppDriver.application()).getLatestPopupWindow();
        // The latest popup may already be dismissed; null then tells waits and callers that no
        // popup is up.
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Baby centre → feed icon → breast feed of left/right minutes (or a bottle of ml when left is 0). */
    private Activity recordFeed(Activity centre, int left, int right, int ml) {
        AppDriver.click(centre, R.id.wn_iv);
        Activity add = driver.next();
        // A positive left count chooses a breast feed: the left wheel spins left rows, the right
        // tab is selected, then the right wheel spins right rows, so 10 and 5 give 15 minutes.
        if (left > 0) {
            spin(add.findViewById(R.id.leftwheelview), left, 7);
            AppDriver.click(add, R.id.selfright_tv);
            spin(add.findViewById(R.id.rightwheelview), right, 7);
        } else {
            AppDriver.click(add, R.id.baby_feed_cup_lay);
            // The row count assumes 10 ml steps from a first row of 10 ml: 120 ml spins 11 rows.
            spin(add.findViewById(R.id.bottlewheelview), ml / 10 - 1, 7);
        }
        addAndConfirm(add);
        return add;
    }

    /** The list of the screen's page fragment whose argument key holds value (null until it is made). */
    private static CustomRecyclerView pageList(Activity screen, String key, String value) {
        // The support fragment list can hold null entries, and a fragment has no view until it is
        // created, hence both checks.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f != null && f.getView() != null && f.getArguments() != null && value.equals(f.getArguments().getString(key))) {
                // Statistics pages are keyed by "type" (FEED, SHIT, SLEEP), and daily history
                // pages by "timeStr", a yyyy-MM-dd date.
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    private static boolean pageHolds(Activity screen, String key, String value, String... texts) {
        CustomRecyclerView list = pageList(screen, key, value);
        for (String text : texts) {
            // A page that is not made yet counts as not holding the text, so a waitFor around this
            // call keeps retrying.
            if (list == null || !AppDriver.listHolds(list, text)) {
                return false;
            }
        }
        // With no texts given, this returns true even while the page is not made.
        return true;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void createThenEditBabyProfile() throws IOException {
        Activity centre = babyCentre(NEW_USER);
        // A user without a baby profile sees the welcome dialog as soon as the centre loads.
        assertTrue(shownDialog(centre, R.id.baby_welcome_b));
        clickInDialog(R.id.sure_bt);
        // Without a profile the record buttons only ask for one.
        for (int button : new int[]{R.id.wn_iv, R.id.cc_iv, R.id.sm_iv}) {
            AppDriver.click(centre, button);
            assertEquals(str(R.string.baby_richrecord), ShadowToast.getTextOfLatestToast());
        }
        // The record buttons only showed a toast and started no screen.
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
        AppDriver.click(centre, R.id.baby_lay);
        Activity edit = driver.next();
        assertTrue(edit instanceof EditBabyActivity);

        // A new baby without a name is refused.
        AppDriver.click(edit, R.id.right_tv);
        assertEquals(str(R.string.baby_infonotenough), ShadowToast.getTextOfLatestToast());

        AppDriver.click(edit, R.id.name_layout);
        ((TextView) dialog().findViewById(R.id.name_et)).setText("豆豆");
        clickInDialog(R.id.sure_bt);
        AppDriver.click(edit, R.id.birthday_layout);
        clickInDialog(R.id.sure_bt);                       // today
        AppDriver.click(edit, R.id.sex_layout);
        // Row 0 of the sex list is saved as MALE, as checked below.
        pickRow(0);
        AppDriver.click(edit, R.id.color_layout);
        // Row 0 of the colour list is saved as the baby_ys_ws amniotic fluid.
        pickRow(0);
        // Avatar: gallery → crop → upload.
        AppDriver.click(edit, R.id.avatar_layout);
        // Row 0 of the avatar choices opens the gallery with ACTION_PICK.
        pickRow(0);
        Uri picture = pictureFile("baby.png");
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery's answer makes the screen start a crop, which gets the same file back as its
        // result.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The cropped avatar uploads behind the loading dialog, and saving waits until it is gone.
        waitLoaded(edit);
        AppDriver.click(edit, R.id.right_tv);
        AppDriver.waitFor(edit::isFinishing, 8000);
        AppDriver.waitFor(() -> AppDriver.shows(centre, "豆豆"), 8000);
        BabyInfoVO baby = UserUtils.getBaby();
        assertEquals("MALE", baby.sex);
        assertEquals(str(R.string.baby_ys_ws), baby.amnioticFluid);
        String logo = baby.logo;
        // The uploaded avatar is kept as a URL under the server's files/ path.
        assertTrue(logo, logo.startsWith(driver.server.baseUrl() + "files/"));

        // Edit: a new name and sex; the avatar stays.
        AppDriver.click(centre, R.id.baby_lay);
        Activity again = driver.next();
        assertEquals("豆豆", ((TextView) again.findViewById(R.id.name_tv)).getText().toString());
        AppDriver.click(again, R.id.name_layout);
        ((TextView) dialog().findViewById(R.id.name_et)).setText("Doudou");
        clickInDialog(R.id.sure_bt);
        AppDriver.click(again, R.id.sex_layout);
        // Row 1 of the sex list is saved as FEMALE.
        pickRow(1);
        AppDriver.click(again, R.id.right_tv);
        AppDriver.waitFor(() -> AppDriver.shows(centre, "Doudou"), 8000);
        assertEquals("FEMALE", UserUtils.getBaby().sex);
        assertEquals(logo, UserUtils.getBaby().logo);
    }
    @Test
    public void recordFeedShowsAsLastFeed() {
        Activity centre = babyCentre(BABY_USER);
        // 10 left and 5 right minutes; the centre then shows the 15 minutes of breast feeding as
        // the last feed.
        Activity add = recordFeed(centre, 10, 5, 0);
        tapPopup();                                         // "1st feed today"
        assertTrue(add.isFinishing());
        AppDriver.waitFor(() -> text(centre, R.id.wn_detail_tv)
                .endsWith(str(R.string.baby_feed_me) + " 15" + str(R.string.minute)), 8000);
    }

    @Test
    public void recordStoolAndAbnormalAdvice() {
        Activity centre = babyCentre(BABY_USER);
        AppDriver.click(centre, R.id.cc_iv);
        Activity add = driver.next();
        // A normal shape and a yellow colour give no advice, so tapping the popup closes the add
        // screen.
        AppDriver.click(add, R.id.zc_tv);
        AppDriver.click(add, R.id.yellow_lay);
        addAndConfirm(add);
        tapPopup();                                         // first stool today, normal: closes
        assertTrue(add.isFinishing());
        AppDriver.waitFor(() -> text(centre, R.id.cc_detail_tv)
                .endsWith(str(R.string.baby_yellow) + " " + str(R.string.baby_shape_zc)), 8000);

        AppDriver.click(centre, R.id.cc_iv);
        Activity watery = driver.next();
        // A watery shape with a green colour is an abnormal stool.
        AppDriver.click(watery, R.id.sy_tv);
        AppDriver.click(watery, R.id.green_lay);
        addAndConfirm(watery);
        // Over the day's standard: no popup, the advice dialog of an abnormal stool instead.
        assertTrue(shownDialog(watery, R.id.callexpert_bt));
        // The title joins the stool label and the abnormal status.
        assertEquals(str(R.string.baby_cc) + str(R.string.baby_status_yc), ((TextView) dialog().findViewById(R.id.status_tv)).getText().toString());
        assertTrue(((TextView) dialog().findViewById(R.id.status_des)).getText().toString().contains("便便性状或颜色不正常"));
        clickInDialog(R.id.iknow_bt);
        assertTrue(watery.isFinishing());
    }

    @Test
    public void recordSleepThenWakeUp() {
        Activity centre = babyCentre(BABY_USER);
        AppDriver.click(centre, R.id.sm_iv);
        Activity fall = driver.next();
        AppDriver.waitFor(() -> fall.findViewById(R.id.sleep_lay).isEnabled(), 8000);   // last sleep loaded: no open sleep
        assertEquals(View.GONE, fall.findViewById(R.id.wake_lay).getVisibility());
        // With no open sleep the screen records falling asleep and closes without a popup.
        addAndConfirm(fall);
        assertTrue(fall.isFinishing());
        // While asleep, the centre's sleep detail ends with the baby_sleep text.
        AppDriver.waitFor(() -> text(centre, R.id.sm_detail_tv).endsWith(str(R.string.baby_sleep)), 8000);

        AppDriver.click(centre, R.id.sm_iv);
        Activity wake = driver.next();
        // The wake layout shows only after the open sleep from the first step has loaded.
        AppDriver.waitFor(() -> wake.findViewById(R.id.wake_lay).getVisibility() == View.VISIBLE, 8000);
        addAndConfirm(wake);
        tapPopup();                                         // "1st sleep today"
        assertTrue(wake.isFinishing());
        AppDriver.waitFor(() -> text(centre, R.id.sm_detail_tv).contains(str(R.string.baby_sleep_durtion)), 8000);
    }
    @Test
    public void statisticsAndDailyHistoryFromRecords() {
        Activity centre = babyCentre(BABY_USER);
        recordFeed(centre, 10, 5, 0);
        tapPopup();
        // A left count of 0 chooses the bottle: 120 ml.
        recordFeed(centre, 0, 0, 120);
        tapPopup();
        AppDriver.click(centre, R.id.right_tv);
        Activity stats = driver.next();
        // Today's feed row: 2 feeds, 15 breast minutes, 120 ml.
        AppDriver.waitFor(() -> pageHolds(stats, "type", "FEED",
                "\"feedFrequency\":2", "\"feedLength\":15", "\"feedAmount\":120"), 8000);
        // The stool page is made even though this test records no stool, and it holds no rows.
        AppDriver.waitFor(() -> pageList(stats, "type", "SHIT") != null, 8000);
        assertEquals(0, pageList(stats, "type", "SHIT").getAdapterList().size());

        CustomRecyclerView feedDays = pageList(stats, "type", "FEED");
        // Row 0 is today, the newest day, and tapping it opens that day's history.
        AppDriver.tap(AppDriver.row(feedDays, 0));
        Activity history = driver.next();
        // Locale.US keeps the digits ASCII, matching the timeStr argument of the history page.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        AppDriver.waitFor(() -> pageHolds(history, "timeStr", today,
                str(R.string.baby_left) + "10" + str(R.string.minute) + "," + str(R.string.baby_right) + "5",
                str(R.string.baby_bottletype_breast) + "120ml"), 8000);
        // The day's header sums the same records.
        String header = "2" + str(R.string.count_unit) + "," + str(R.string.baby_feedcount_durtion) + str(R.string.baby_feed_cup)
                + "120ml   " + str(R.string.baby_feed_me) + "15" + str(R.string.minute);
        AppDriver.waitFor(() -> AppDriver.shows(history, header), 8000);
    }
    @Test
    public void askExpertListedInConsultations() throws IOException {
        Activity centre = babyCentre(BABY_USER);
        AppDriver.click(centre, R.id.diagnose_title_lay);
        Activity consultations = driver.next();
        waitLoaded(consultations);
        AppDriver.click(consultations, R.id.yuyue_tv);
        Activity ask = driver.next();
        // An empty description is refused.
        AppDriver.click(ask, R.id.advisor_tv);
        assertEquals(str(R.string.info_not_enough), ShadowToast.getTextOfLatestToast());

        AppDriver.type(ask, R.id.content_et, "宝宝吃完奶后吐奶");
        AppDriver.click(ask, R.id.babyweight_lay);               // wheels 1..20 and 0..9, from 1.0
        List<View> wheels = new ArrayList<>();
        collectWheels(dialog().getWindow().getDecorView(), wheels);
        // From 1.0 kg, two rows up on the whole-kilogram wheel give 3 and five rows on the tenths
        // wheel give .5, which makes the 3.5kg checked below.
        spin(wheels.get(0), 2, 5);
        spin(wheels.get(1), 5, 5);
        clickInDialog(R.id.sure_bt);
        assertEquals("3.5kg", text(ask, R.id.weightdetail_tv));
        // A photo from the gallery.
        AppDriver.tap(ask.findViewById(R.id.uploadimgview).findViewById(R.id.iv));
        pickRow(0);
        ShadowActivity.IntentForResult gallery = shadowOf(ask).getNextStartedActivityForResult();
        // This picker starts no crop: the gallery's file is used as it is.
        shadowOf(ask).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(pictureFile("spit.png")));
        AppDriver.click(ask, R.id.advisor_tv);
        clickInDialog(R.id.sure_bt);
        AppDriver.waitFor(ask::isFinishing, 8000);
        assertEquals(str(R.string.yy_export_hint), ShadowToast.getTextOfLatestToast());

        // The consultations list loaded before the question was asked, so a pull down reloads it.
        AppDriver.pullDown(consultations.findViewById(R.id.list_pull_layout));
        CustomRecyclerView list = consultations.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(list, "宝宝吃完奶后吐奶") && AppDriver.listHolds(list, "3.5kg"), 8000);
        // Asking also stores the weight on the saved baby.
        assertEquals(3.5, UserUtils.getBaby().weight, 0.001);
    }

    private static void collectWheels(View view, List<View> out) {
        // Wheels are collected depth-first in view order, so the first is the leftmost column; a
        // wheel's own children are not searched.
        if (view instanceof cn.qqtheme.framework.widget.WheelView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
    @Test
    public void abnormalColourAdviceLeadsToExpertAndConsultations() {
        Activity centre = babyCentre(BABY_USER);
        AppDriver.click(centre, R.id.cc_iv);
        Activity add = driver.next();
        AppDriver.click(add, R.id.red_lay);                     // normal shape, red colour
        addAndConfirm(add);
        tapPopup();                                             // first stool today, then its advice
        // After the first-stool popup, a red colour still gets the advice dialog.
        assertTrue(shownDialog(add, R.id.callexpert_bt));
        clickInDialog(R.id.callexpert_bt);
        assertTrue(add.isFinishing());
        // The expert screen is read from the add screen's started intents instead of being started
        // by the driver.
        assertEquals(AdvisorExpertActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        // The abnormal result is kept in the consultations.
        AppDriver.click(centre, R.id.diagnose_title_lay);
        Activity consultations = driver.next();
        CustomRecyclerView list = consultations.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(list, "便便异常"), 8000);
    }

    @Test
    public void sleepStatisticsPerStartDayNewestFirst() {
        Activity centre = babyCentre(BABY_USER);                 // seeded: 11-20 3 h, 11-21 16 h
        AppDriver.click(centre, R.id.right_tv);
        Activity stats = driver.next();
        AppDriver.click(stats, R.id.sleep_lay);
        // The LITTLE status marks the seeded 3 h day, so the wait passes once the sleep page has
        // loaded both days.
        AppDriver.waitFor(() -> pageHolds(stats, "type", "SLEEP", "LITTLE"), 8000);
        List<RecyclerInfo> days = pageList(stats, "type", "SLEEP").getAdapterList();
        assertEquals(2, days.size());
        String newest = JSON.toJSONString(days.get(0).getObject()), oldest = JSON.toJSONString(days.get(1).getObject());
        // The 16 h sleep that ended in the evening counts for the day it began.
        assertTrue(newest, newest.contains("\"sleepLength\":57600") && newest.contains("\"sleepStatus\":\"NORMAL\""));
        // 10800 s is 3 h, counted as LITTLE.
        assertTrue(oldest, oldest.contains("\"sleepLength\":10800") && oldest.contains("\"sleepStatus\":\"LITTLE\""));
    }
    @Test
    public void wakeUpBeforeFallingAsleepIsRefused() {
        Activity centre = babyCentre(BABY_USER);
        AppDriver.click(centre, R.id.sm_iv);
        Activity fall = driver.next();
        AppDriver.waitFor(() -> fall.findViewById(R.id.sleep_lay).isEnabled(), 8000);
        addAndConfirm(fall);
        AppDriver.click(centre, R.id.sm_iv);
        Activity wake = driver.next();
        AppDriver.waitFor(() -> wake.findViewById(R.id.wake_lay).getVisibility() == View.VISIBLE, 8000);
        AppDriver.click(wake, R.id.wake_lay);
        List<View> wheels = new ArrayList<>();
        collectWheels(dialog().getWindow().getDecorView(), wheels);
        spin(wheels.get(0), 110, 5);                             // years 1990..2100: one year back
        clickInDialog(R.id.sure_bt);
        AppDriver.click(wake, R.id.add_bt);
        // The wake time one year before the start of the sleep is refused after the save dialog
        // has been confirmed.
        clickInDialog(R.id.sure_bt);
        AppDriver.waitFor(() -> "醒来时间不能早于入睡时间".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertFalse(wake.isFinishing());
        // The sleep stays open, so the centre still shows the baby as asleep.
        assertTrue(text(centre, R.id.sm_detail_tv).endsWith(str(R.string.baby_sleep)));
    }
}
