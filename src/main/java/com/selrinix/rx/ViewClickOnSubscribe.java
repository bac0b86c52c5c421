/*
 * Bridges a View's click listener into an ObservableEmitter so that RxView can throttle the
 * clicks; subscribing installs the listener, and each click is emitted while the emitter is not
 * disposed.
 */
package com.selrinix.rx;

import android.view.View;

import com.selrinix.util.LogUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

public class ViewClickOnSubscribe implements ObservableOnSubscribe<View> {

    private View view;

    ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
        // Throws unless it is called on the main thread, so the subscription must happen there.
        MainThreadDisposable.verifyMainThread();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                    LogUtils.xswShowLog("真实点击的onclick");
                } else {
                    // Once the emitter is disposed, the next click detaches the listener and drops
                    // the view reference instead of emitting.
                    view.setOnClickListener(null);
                    view = null;
                }

            }
        });
    }
}
