/*
 * Keeps an empty background service running: START_STICKY asks the system to recreate it after the
 * process is killed, and binding is refused.
 */
package com.selrinix.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台常驻服务：由 BootReceiver 在开机等广播后启动。
 * 启动它会拉起应用进程（YzjApplication 在进程创建时初始化推送），被系统回收后自动重启
 */
public class YzjService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
