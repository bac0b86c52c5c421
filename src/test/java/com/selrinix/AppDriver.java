package com.selrinix;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinix.api.ApiConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would: the stand-in server, the launcher intent, and each screen the
 * app starts next.
 */
public class AppDriver {
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    public final ApiServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppDriver() {
        server = ApiServer.start(0);
        System.setProperty(ApiConstants.SERVER_PROPERTY, server.baseUrl());
        shadowOf(application()).grantPermissions(PERMISSIONS);
    }

    /** Closes the screens (the app's statics outlive a test) and stops the server. */
    public void stop() {
        // Runs what the screens posted (ButterKnife re-enables clicks this way) while they are attached.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.pause().stop();
            } catch (RuntimeException alreadyStopped) {
                // paused or stopped by the app itself
            }
            try {
                controller.destroy();
            } catch (RuntimeException alreadyDestroyed) {
                // destroyed by the app itself
            }
        }
        System.clearProperty(ApiConstants.SERVER_PROPERTY);
        server.stop();
        // A new process has a new event bus: this test's subscribers (a PayHelper waiting for
        // WeChat stays registered) must not answer the next test's events.
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // FileProvider keeps its roots (this test's storage folders) in a static cache.
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity, as the home screen does. */
    public Activity launch() {
        Intent intent = application().getPackageManager().getLaunchIntentForPackage(application().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows an earlier screen again once those above it have finished: it pauses and resumes, as on a device. */
    public void returnTo(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits (looping the main thread) for the next activity the app starts, and starts it. */
    public Activity next() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(application()).getNextStartedActivity()) != null, 8000);
        return start(started[0]);
    }

    /** Clicks a view and returns the screen it starts. */
    public Activity open(Activity from, int id) {
        click(from, id);
        return next();
    }

    /** Logs in on the login screen with the code the server issued, and returns the main screen. */
    public Activity logIn(Activity login, String phone) {
        type(login, com.selrinix.R.id.mobile_no, phone);
        click(login, com.selrinix.R.id.retry_bt);
        String[] code = new String[1];
        waitFor(() -> (code[0] = server.codeFor(phone)) != null, 8000);
        type(login, com.selrinix.R.id.sms_et, code[0]);
        click(login, com.selrinix.R.id.login);
        return next();
    }

    /**
     * Plays WeChat at the end of a WeChat payment: sends the pay result (errCode 0 is paid, -2 is
     * cancelled) to the app's callback activity through the WeChat SDK's own channel, starts that
     * activity and lets PayHelper's delayed message run. Paid, WeChat first tells the server (which
     * settles the WeChat payment it handed out last), so screens reloading on the result see it paid.
     * Returns the callback activity.
     */
    public Activity wxPayResult(int errCode) {
        if (errCode == 0) {
            server.wxPaid();
        }
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString(com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_KEY,
                com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = application().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=" + com.selrinix.util.UmengHelper.WEIXIN_APPID;
        args.bundle = bundle;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(application(), args);
        Activity callback = next();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return callback;
    }

    /** Drags a finger down the view from its top, as a pull to refresh. */
    public static void pullDown(View view) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 505; y += 40) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 600, android.view.MotionEvent.ACTION_UP, x, 505, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The row at this adapter position, scrolled to and laid out now rather than at the next frame
     * (when a reply lands between frames, the list may not have laid it out yet).
     */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOutNow(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a row of the list holds data with this text (rows below the fold included). */
    public static boolean listHolds(com.jalvedex.recycler.CustomRecyclerView list, String text) {
        for (com.jalvedex.recycler.RecyclerInfo info : list.getAdapterList()) {
            if (com.alibaba.fastjson.JSON.toJSONString(info.getObject()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the screen shows this text in a visible view. */
    public static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity)) {
            if (shown.equals(text) || shown.endsWith(": " + text)) {
                return true;
            }
        }
        return false;
    }

    /** Loops the main thread until the condition holds; fails after timeoutMs. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Lets the main thread's clock move on as a device's would, so frames (layout) and
            // delayed messages run while the test waits.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view as a user does: it must be shown, with a width and a height. */
    public static void tap(View view) {
        assertTappable(view);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the row at this position of a ListView or GridView as a user does: scrolled to, shown, with a size. */
    public static void tapRow(android.widget.AdapterView<?> list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.setSelection(position);
        layOutNow(list);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("can't tap row " + position + " of a list " + list.getWidth() + "x" + list.getHeight());
        }
        assertTappable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays a list out now, at its size, rather than at the next frame. */
    private static void layOutNow(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static void assertTappable(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("can't tap " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view)
                    + " (" + view.getWidth() + "x" + view.getHeight() + (view.isShown() ? ")" : ", not shown)"));
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The visible views on the screen that have an id or a text, in layout order: "id: text". */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            out.add(view.getResources().getResourceEntryName(view.getId()) + ": " + (text.isEmpty() ? view.getClass().getSimpleName() : text));
        } else if (!text.isEmpty()) {
            out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
