package com.selrinix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 应用安装相关
 */
public class AppUtil {

    /**
     * 打开系统安装界面安装下载好的 apk。
     * 从 API 24 起通过 FileProvider（包名 + ".fileProvider"）传递文件
     */
    public static void instanll(File apkFile, Context context) {
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Uri uri = CameraGalleryHelper.getUriForFile(context, apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The context may be the application or a service, so a new task is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
