/*
 * A Handler subclass that only keeps the Context given to its constructor and defines no message
 * handling of its own.
 */
package com.selrinix.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

@SuppressLint("HandlerLeak")
public class CycleViewPagerHandler extends Handler {

    Context context;

    public CycleViewPagerHandler(Context context) {
        this.context = context;
    }
}
