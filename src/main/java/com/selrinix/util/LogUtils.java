/*
 * Writes debug logs only in the test environment, and appends crash text to a file in the app's
 * external cache directory. writeCrashLog wraps the cache-directory lookup in an Observable and
 * moves the file write to the io scheduler.
 */
package com.selrinix.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selrinix.CommonConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

public class LogUtils {

    /**
     * Evaluated once when the class loads, so a later change of environment is not seen.
     */
    private static boolean testEnvironment = "test".equals(CommonConfig.getEnvironment());

    public static void xswShowLog(String msg) {
        if (testEnvironment && !TextUtils.isEmpty(msg)) {
            Log.i("dbg", msg);
        }
    }

    /**
     * Not gated by the environment, so this logs in every build.
     */
    public static void xswShowChannelLog(String msg) {
        Log.i("dbg_channel", msg);
    }

    public static void writeCrashLog(final String sb, final Context context) {
        // The millisecond timestamp names a new file per call; the leading slash is needed because
        // the name is appended to the directory path without a separator.
        final String fileName = "/crash-" + String.valueOf(System.currentTimeMillis()) + ".txt";
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // The cache lookup runs on the subscribing thread; only the delivery to accept
                // moves to Schedulers.io through observeOn.
                emitter.onNext(context.getExternalCacheDir());
            }
        }).observeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        writeLog((File) o);
                    }

                    public void writeLog(File file) throws Exception {
                        // getExternalCacheDir returns null when external storage is unavailable,
                        // and in that case nothing is written.
                        if (file != null) {
                            FileOutputStream fileOutputStream = null;
                            try {
                                // The true argument opens the file in append mode.
                                fileOutputStream = new FileOutputStream(file
                                        .getPath() + fileName, true);
                                fileOutputStream.write(sb.getBytes());
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                if (testEnvironment) {
                                    ToastUtil.showNewToast("记录日志成功");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Covers the case where write threw before the close above;
                                // closing an already closed FileOutputStream has no effect.
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
