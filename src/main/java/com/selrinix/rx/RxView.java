/*
 * Turns plain view clicks into throttled RxJava streams. Each view gets an Observable built from
 * ViewClickOnSubscribe, and throttleFirst drops any further clicks within one second of the last
 * one passed on. A BaseObserver forwards the clicks that remain to the shared listener. After
 * subscribing, registerRelease hooks a release callback on DeviceConfig.context when it is an
 * XswBaseActivity or XswBaseFragment; that callback clears the click listeners and calls
 * onDisposable on every observer.
 */
package com.selrinix.rx;

import android.view.View;

import com.umeng.socialize.utils.DeviceConfig;
import com.selrinix.activity.XswBaseActivity;
import com.selrinix.fragment.XswBaseFragment;
import com.selrinix.listener.OnReleaseListener;
import com.selrinix.listener.RxViewOnClickListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RxView {

    /***
     * 点击事件作了过滤，1s内不会重复执行
     * @param listener 回调
     * @param view 需要注册点击的View
     */
    public static void registerClick(RxViewOnClickListener listener, View... view) {
        // Observers are collected so that the release callback can dispose of all of them
        // together.
        ArrayList<BaseObserver<View>> observers = new ArrayList<>();
        for (final View v : view) {
            final RxViewOnClickListener t = listener;
            BaseObserver<View> observer = new BaseObserver<View>() {

                @Override
                public void onNext(View v) {
                    t.onClick(v);
                }
            };
            // Subscribing here runs ViewClickOnSubscribe.subscribe, which installs the view's
            // click listener; for example, taps at 0 ms, 400 ms and 1200 ms reach the listener
            // only at 0 and 1200.
            Observable.create(new ViewClickOnSubscribe(v))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(observer);
            observers.add(observer);
        }
        // The release target comes from DeviceConfig.context, not from the views; if that object
        // is neither a base activity nor a base fragment, no release hook is set and the
        // subscriptions stay live.
        registerRelease(DeviceConfig.context, observers, view);
    }

    private static void registerRelease(Object object, final ArrayList<BaseObserver<View>> observers, final View... viewArray) {
        // The activity and fragment branches do the same work; null or any other object fails both
        // instanceof checks.
        if (object instanceof XswBaseActivity) {
            ((XswBaseActivity) object).setOnReleaseResourcesListener(new OnReleaseListener() {
                @Override
                public void onReleaseResources() {
                    for (View v : viewArray) {
                        v.setOnClickListener(null);
                    }
                    for (BaseObserver<View> observer : observers) {
                        observer.onDisposable();
                    }
                }
            });
        } else if (object instanceof XswBaseFragment) {
            ((XswBaseFragment) object).setOnReleaseResourcesListener(new OnReleaseListener() {
                @Override
                public void onReleaseResources() {
                    for (View v : viewArray) {
                        v.setOnClickListener(null);
                    }
                    for (BaseObserver<View> observer : observers) {
                        observer.onDisposable();
                    }
                }
            });
        }
    }

}
