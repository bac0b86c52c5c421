/*
 * Emits a view only on a second click that comes within 1000 ms of the first, keeping the last
 * click time in the view's tag. A click with no tag, or one more than 1000 ms after the stored
 * time, only stores its own time. A quick second click emits the view and resets the tag to 0.
 */
package com.selrinix.rx;

import android.view.View;

import com.selrinix.util.LogUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

/**
 * Desc: 自定义双击事件
 */

public class ViewDoubleClickOnSubscribe implements ObservableOnSubscribe<View> {
    private View view;

    ViewDoubleClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
        MainThreadDisposable.verifyMainThread();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.xswShowLog("真实双击的onclick");
                long currentTime = System.currentTimeMillis();
                long lastTime = 0;
                // The tag must be a Long or null; any other tag type makes this cast throw.
                if (v.getTag() != null) {
                    lastTime = (Long) v.getTag();
                }
                final View view=v;
                if (!emitter.isDisposed()) {
                    //双击事件的时间间隔1000ms内
                    if (currentTime - lastTime < 1000) {
                        // For example, a first click at t=5000 stores 5000, and a second at t=5600
                        // gives 600 < 1000, so the view is emitted. Setting the tag to 0L makes
                        // the third click store its own time instead of pairing with the second.
                        emitter.onNext(view);
                        view.setTag(0L);
                    } else {
                        view.setTag(currentTime);
                    }
                }else{
                    // After disposal the next click removes the listener and clears the field
                    // rather than emitting.
                    ViewDoubleClickOnSubscribe.this.view.setOnClickListener(null);
                    ViewDoubleClickOnSubscribe.this.view = null;
                }
            }
        });

    }
}
