/*
 * Starts YzjService for any broadcast delivered to this receiver, because the intent's action is
 * never checked.
 */
package com.selrinix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrinix.service.YzjService;

/**
 * 广播接收者：收到广播后开启service
 */
public class BootReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        Intent intentService = new Intent(context, YzjService.class);
        context.startService(intentService);

    }

}
