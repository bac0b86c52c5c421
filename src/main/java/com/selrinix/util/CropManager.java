package com.selrinix.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 相册返回的 Uri 转成本地文件路径，供裁剪使用
 */
public class CropManager {

    /**
     * file:// 直接取路径；媒体库图片查 _data 列；查不到路径时把内容复制到临时文件。
     * 失败时返回 null
     */
    public static String getPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // The SDK check is needed because DocumentsContract only exists from API 19. Documents
        // from other authorities fall through to the plain content query below.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(activity, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // 形如 image:123，按 id 到媒体库查询
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // An id without exactly one colon leaves path null, which leads to the copy.
            if (split.length == 2) {
                path = queryDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(activity, uri, null, null);
        }
        // A stale _data entry, or a path this process may not read, is rejected here so that
        // cropping gets a file it can open.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToTempFile(activity, uri);
    }

    /**
     * Returns the first row's _data value. Gives null when the query yields no cursor or no rows,
     * or when it throws, including when the column is absent.
     */
    private static String queryDataColumn(Activity activity, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToTempFile(Activity activity, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Each copy gets a random name, so repeated picks do not overwrite one another. The
            // .jpg suffix is fixed whatever the real format is.
            File file = new File(FileHelper.getTempPath() + UUID.randomUUID().toString() + ".jpg");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
