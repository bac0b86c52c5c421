package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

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

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Baby records (jobs 38–43): profile, feed, stool, sleep, statistics and expert questions. */
@RunWith(RobolectricTestRunner.class)
public class BabyRecordTest {
    /** A new user (no baby yet) and a seeded user with a baby profile. */
    private static final String NEW_USER = "13900000700", BABY_USER = "13900000701";

    private AppDriver driver;
    private Activity login;

    @Before
    public void setUp() {
        driver = new AppDriver();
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
        Activity main = driver.logIn(login, phone);
        AppDriver.click(main, R.id.tab_mine);
        AppDriver.click(main, R.id.babyrecord_lay);
        Activity centre = driver.next();
        assertTrue(centre instanceof BabyRecordActivity);
        waitLoaded(centre);
        return centre;
    }

    /** Whether a dialog of this screen holding that view is showing. */
    private static boolean shownDialog(Activity screen, int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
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
        AppDriver.waitFor(() -> !shownDialog(screen, R.id.nodata_iv), 8000);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a row of the list dialog on top. */
    private static void pickRow(int position) {
        ListView list = dialog().findViewById(R.id.dialog_listview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppDriver.waitFor(() -> true, 0);
    }

    private static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String str(int id) {
        return AppDriver.application().getString(id);
    }

    /** A small PNG in the device's picture folder, as the gallery holds it. */
    private static Uri pictureFile(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void createThenEditBabyProfile() throws IOException {
        Activity centre = babyCentre(NEW_USER);
        assertTrue(shownDialog(centre, R.id.baby_welcome_b));
        clickInDialog(R.id.sure_bt);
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
        pickRow(0);
        AppDriver.click(edit, R.id.color_layout);
        pickRow(0);
        // Avatar: gallery → crop → upload.
        AppDriver.click(edit, R.id.avatar_layout);
        pickRow(0);
        Uri picture = pictureFile("baby.png");
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitLoaded(edit);
        AppDriver.click(edit, R.id.right_tv);
        AppDriver.waitFor(edit::isFinishing, 8000);
        AppDriver.waitFor(() -> AppDriver.shows(centre, "豆豆"), 8000);
        BabyInfoVO baby = UserUtils.getBaby();
        assertEquals("MALE", baby.sex);
        assertEquals(str(R.string.baby_ys_ws), baby.amnioticFluid);
        String logo = baby.logo;
        assertTrue(logo, logo.startsWith(driver.server.baseUrl() + "files/"));

        // Edit: a new name and sex; the avatar stays.
        AppDriver.click(centre, R.id.baby_lay);
        Activity again = driver.next();
        assertEquals("豆豆", ((TextView) again.findViewById(R.id.name_tv)).getText().toString());
        AppDriver.click(again, R.id.name_layout);
        ((TextView) dialog().findViewById(R.id.name_et)).setText("Doudou");
        clickInDialog(R.id.sure_bt);
        AppDriver.click(again, R.id.sex_layout);
        pickRow(1);
        AppDriver.click(again, R.id.right_tv);
        AppDriver.waitFor(() -> AppDriver.shows(centre, "Doudou"), 8000);
        assertEquals("FEMALE", UserUtils.getBaby().sex);
        assertEquals(logo, UserUtils.getBaby().logo);
    }
}
