/*
 * Downloads a file from a URL on a background pool and shows its progress in a system
 * notification, keyed by a notification id that the caller chooses. downNewFile records the id in
 * the shared download map, posts a 0% notification and passes the work to startDownload.
 * startDownload's pool thread copies the HTTP body to apkPath and reports back through
 * DownloadHandler messages. After the first post, the handler is the only code that updates the
 * notification, shows toasts, and clears the id and appId from the shared collections on success
 * or failure. The static map and list are shared by every helper instance, so an id can be in
 * flight only once across all helpers.
 */
package com.selrinix.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selrinix.R;
import com.selrinix.util.AppUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadAppHelper {
    /**
     * Shared by all instances and set from the first context passed to the constructor; later
     * contexts do not replace it.
     */
    private static NotificationManager notificationManager;
    /**
     * Each downNewFile call sets this builder, and the handler reuses it to rebuild the
     * notification for later progress and success messages.
     */
    private Notification.Builder builder;
    private Notification notification;
    /**
     * Message what codes read by DownloadHandler; every message sent in this class puts the
     * notification id in arg1.
     */
    public static final int BEGIN = 0;
    public static final int DOWNLOADSUCCESS = 2;
    public static final int DOWNLOADING = 3;
    public static final int DOWNLOADFAILED = 4;
    private DownloadHandler handler;
    private boolean cancelled = false;
    /**
     * One five-thread pool shared by all instances, so at most five copies run at once and later
     * downloads wait in the queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Maps each notification id to the last percent reported. A key stays present from downNewFile
     * until the handler processes success or failure, and that presence is what blocks a second
     * start for the same id.
     */
    public static Map<Integer, Integer> download = Collections.synchronizedMap(new HashMap<Integer, Integer>());//下载列表
    /**
     * Holds the app ids of running downloads, added in downNewFile and removed by the handler;
     * List.remove drops only the first matching entry.
     */
    public static List<String> downloadAPkList = Collections.synchronizedList(new ArrayList<String>());//下载列表
    public Context context;

    public DownloadAppHelper(Context mContext){
        context = mContext;
        if (notificationManager == null) {
            notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The no-argument Handler constructor binds to the calling thread's Looper. The helper
        // must therefore be built on a thread that has one, and every handleMessage call runs on
        // that thread.
        handler = new DownloadHandler(mContext);
    }

    public void downNewFile(final String url, final int notifyId,final String fileName,final String apkPath,final String appId) {
        // A call with an id that is still in the map is ignored, and no notification or download
        // starts.
        if(!download.containsKey(notifyId)) {
            PendingIntent mPendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(), 0);
            builder = new Notification.Builder(context)
                    .setContentTitle(fileName)
                    .setContentText("0%")
                    .setContentIntent(mPendingIntent)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setWhen(System.currentTimeMillis())
                    .setTicker(fileName + context.getString(R.string.download_begin));
            notification = builder.getNotification();
            // The ongoing and no-clear flags stop the user from swiping the progress notification
            // away.
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            notification.defaults = Notification.DEFAULT_LIGHTS;// 通知灯光
            // The id is stored at 0 before the worker starts, because the worker reads it with
            // download.get for every chunk it copies.
            download.put(notifyId, 0);
            notificationManager.notify(notifyId, notification);
            downloadAPkList.add(appId);
            startDownload(url, notifyId,fileName, apkPath,appId);
        }
    }

    private void startDownload(final String url, final int notifyId,final String fileName,final String apkPath,final String appId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = null;
                HttpURLConnection conn = null;
                InputStream is = null;
                BufferedInputStream bis = null;
                FileOutputStream fos = null;
                BufferedOutputStream bos = null;
                try {
                    URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();
                    conn.connect();
                    // The response's declared length in bytes, used as the denominator of the
                    // percent.
                    long fileSize = conn.getContentLength();
                    is = conn.getInputStream();
                    if (is != null) {
                        file = new File(apkPath);
                        // Any earlier file at apkPath is replaced from the start, not resumed.
                        if (file.exists()) file.delete();
                        file.createNewFile();
                        bis = new BufferedInputStream(is);
                        fos = new FileOutputStream(file);
                        bos = new BufferedOutputStream(fos);
                        byte[] buffer = new byte[1024];
                        int i = 0;
                        long count = 0;
                        int progress = 0;
                        // The read happens before the cancelled check, so when cancelled is true
                        // the chunk just read is dropped and the loop ends.
                        while ((i = bis.read(buffer)) != -1 && !cancelled) {
                            bos.write(buffer, 0, i);
                            count += i;
                            // For example, 512,000 of 1,024,000 bytes gives 50; the int cast
                            // truncates, so 99.9% becomes 99.
                            int percent = (int)(((double)count/fileSize)*100);
                            // A message is sent only when the percent rises at least one point
                            // above the stored value. This gives about one update per percent
                            // instead of one per 1024-byte chunk.
                            if((percent-download.get(notifyId)) >= 1){
                                progress = percent;
                                download.put(notifyId, progress);
                                // obj holds the new percent, but the handler shows the map value
                                // instead, which may be newer by the time it runs.
                                Message msg = handler.obtainMessage(DOWNLOADING, progress);
                                Bundle bundle = new Bundle();
                                bundle.putString("name",fileName);
                                msg.setData(bundle);
                                msg.arg1 = notifyId;
                                handler.sendMessage(msg);
                            }
                        }
                        // The streams are closed before success is posted so the file is complete
                        // on disk; the finally block later closes them again quietly.
                        bos.flush();
                        bos.close();
                        fos.flush();
                        fos.close();
                        is.close();
                        bis.close();
                    }
                    if (!cancelled) {
                        // Success carries the File as msg.obj and the appId in the bundle, so the
                        // handler can decide whether to pass the file on.
                        Message msg = handler.obtainMessage(DOWNLOADSUCCESS, file);
                        msg.arg1 = notifyId;
                        Bundle bundle = new Bundle();
                        bundle.putString("name",fileName);
                        bundle.putString("appId",appId);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }else{
                        // A cancelled download leaves no partial file at apkPath.
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, from URL parsing through writing, deletes the partial file
                    // and posts DOWNLOADFAILED so the handler frees the id.
                    notifyDownloadFailed(file,fileName,notifyId,appId);
                } finally {
                    closeQuietly(bos);
                    closeQuietly(fos);
                    closeQuietly(bis);
                    closeQuietly(is);
                    // The connection is released whether the copy finished or threw.
                    if (conn != null) conn.disconnect();
                }
            }
        });
    }

    /**
     * Has its own try so that an error while reporting a failure is only logged and does not
     * escape the pool thread.
     */
    private void notifyDownloadFailed(File file,String fileName,int notifyId,String appId) {
        try {
            if(file != null && file.exists()) file.delete();
            // obj is the toast text: the file name followed by the failure string resource.
            Message msg = handler.obtainMessage(DOWNLOADFAILED,fileName + context.getString(R.string.file_download_failed));
            msg.arg1 = notifyId;
            Bundle b = new Bundle();
            b.putString("name",fileName);
            b.putString("appId",appId);
            msg.setData(b);
            handler.sendMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Skips null streams and only logs close errors, so cleanup in finally cannot throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so it can reach the helper's builder and notification fields; its own
     * context field holds the same context as the outer one.
     */
    class DownloadHandler extends Handler {
        private Context context;

        public DownloadHandler(Context mContext) {
            context = mContext;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                // DOWNLOADING messages carry no appId, so it is null there; only the success and
                // failure branches use it.
                String appId = msg.getData().getString("appId");
                int notificationId = msg.arg1;
                String fileName = msg.getData().getString("name");

                switch (msg.what) {
                    case BEGIN:
                        Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        break;
                    case DOWNLOADSUCCESS:
                        // Posts the success title at 100% and then immediately cancels the same
                        // id, so the notification disappears when the download completes.
                        PendingIntent mPendingIntent = PendingIntent.getActivity(context, notificationId, new Intent(), 0);
                        builder.setContentTitle(fileName + "" + context.getString(R.string.file_download_success)).setContentText("100%").setContentIntent(mPendingIntent);
                        notification = builder.getNotification();
                        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
                        notification.defaults = Notification.DEFAULT_LIGHTS;// 通知灯光
                        notificationManager.notify(notificationId, notification);
                        notificationManager.cancel(notificationId);
                        // Clearing the id and the appId lets downNewFile start this id again.
                        download.remove(notificationId);
                        downloadAPkList.remove(appId);
                        // The file is passed to AppUtil.instanll only when the appId equals this
                        // app's own package name.
                        if(appId.equals(context.getPackageName())){
                            AppUtil.instanll((File)msg.obj,context);
                        }
                        break;

                    case DOWNLOADING:
                        PendingIntent intent = PendingIntent.getActivity(context, msg.arg1, new Intent(), 0);
                        // The percent text comes from the shared map, not from msg.obj.
                        builder.setContentTitle(fileName).setContentText(download.get(notificationId)+"%").setContentIntent(intent);
                        notification = builder.getNotification();
                        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
                        notification.defaults = Notification.DEFAULT_LIGHTS;// 通知灯光
                        notificationManager.notify(msg.arg1, notification);
                        break;

                    case DOWNLOADFAILED:
                        // Shows the text built in notifyDownloadFailed, then frees the id and
                        // removes its notification.
                        Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        //下载失败
                        download.remove(notificationId);
                        downloadAPkList.remove(appId);
                        notificationManager.cancel(msg.arg1);
                        break;

                }
            }
        }
    }
}
