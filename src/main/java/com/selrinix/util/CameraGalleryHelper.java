/*
 * Starts camera, gallery and crop activities for a result and turns the returned Intents into file
 * paths or bitmaps. A caller starts startCamera or startGallery and keeps the path that
 * startCamera returns. In onActivityResult the caller passes that path to handleResult or toCrop.
 * toCrop starts a crop whose result comes back under CAPTURE_CUT and is read with
 * cropActivityResult. File URIs go through FileProvider on API 24 and above, and plain file URIs
 * are used below that.
 */
package com.selrinix.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.selrinix.activity.CameraProtectActivity;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class CameraGalleryHelper {

    public static final String PIC_SUFFIX_JPG = ".jpg";
    public static final String PIC_SUFFIX_PNG = ".png";

    /**
     * Request codes passed to startActivityForResult; the caller's onActivityResult must compare
     * against these same values.
     */
    public static class RequestCode {
        public static final int CHOOSE_CAPTURE = 3;
        public static final int CHOOSE_PICTURE = 4;
        public static final int CAPTURE_CUT = 5;

        public RequestCode() {}
    }

    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * 三星手机专用的拍照方法
     *
     * @param ctx 发起拍照的Activity
     */
    public static void startSamsungCamera(Activity ctx) {
        Intent takePictureIntent = CameraProtectActivity.createIntent(ctx);
        ctx.startActivityForResult(takePictureIntent, RequestCode.CHOOSE_CAPTURE);

    }

    public static String startNormalCamera(Activity ctx) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A random UUID name in the temp directory keeps each capture from overwriting the
        // previous one; the caller must keep the returned path to find the image after the result.
        String imgFile = FileHelper.getTempPath() + UUID.randomUUID().toString() + PIC_SUFFIX_PNG;
        takePictureIntent
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                getUriForFile(ctx, new File(imgFile)));
        ctx.startActivityForResult(takePictureIntent, RequestCode.CHOOSE_CAPTURE);
        return imgFile;
    }

    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus ".fileProvider", so a FileProvider with
            // exactly that authority must be declared in the manifest, or FileProvider throws.
            uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }


    public static String startCamera(Activity ctx) {
        String path = "";
        // On Samsung devices the returned path stays empty, so the image path can only come back
        // through the result Intent's extra_img_path extra.
        if (DeviceUtil.getManufacturer().equalsIgnoreCase("samsung")) {
            startSamsungCamera(ctx);
        } else {
            path = startNormalCamera(ctx);
        }
        return path;
    }

    public static void startGallery(Activity ctx) {
        Intent dataIntent = new Intent(Intent.ACTION_PICK, null);
        dataIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        ctx.startActivityForResult(dataIntent, RequestCode.CHOOSE_PICTURE);
    }

    public static void startCropImage(Activity ctx, String localPath) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            String suffix = PIC_SUFFIX_PNG;
            String imgFile = FileHelper.getTempPath() + UUID.randomUUID().toString() + suffix;
            File imgFiles = new File(imgFile);
            // If createNewFile throws an IOException it is caught below, and no crop is started.
            imgFiles.createNewFile();
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = getUriForFile(ctx, new File(localPath));
            } else {
                uri = Uri.fromFile(new File(localPath));
            }
            intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
            // Asks for a 1:1 crop scaled to 300x300 and returned as a bitmap in the result's
            // "data" extra, which cropActivityResult checks first.
            intent.putExtra("crop", "true").putExtra("aspectX", 1)
                    .putExtra("aspectY", 1).putExtra("outputX", 300)
                    .putExtra("outputY", 300).putExtra("outputFormat", "PNG")
                    .putExtra("noFaceDetection", false)
                    .putExtra("return-data", true)
                    .putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            ctx.startActivityForResult(intent, RequestCode.CAPTURE_CUT);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    public static String getTypeName(String fileLocalPath) {
        String type = null;
        if (!TextUtils.isEmpty(fileLocalPath)) {
            // Returns the suffix including the dot, so "/tmp/a.png" gives ".png"; a path with no
            // dot makes lastIndexOf return -1, and substring then throws.
            type = fileLocalPath.substring(fileLocalPath.lastIndexOf("."));
        }
        return type;
    }

    public static String handleResult(Activity ctx, int requestCode, int resultCode, Intent data, String cameraImagePath) {
        String localPath = null;
        if (resultCode == Activity.RESULT_OK) {
            // For a capture, the path chosen at launch is the default, and a non-empty
            // extra_img_path in the result replaces it.
            if (requestCode == RequestCode.CHOOSE_CAPTURE) {
                localPath = cameraImagePath;
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("extra_img_path"))) {
                    localPath = data.getStringExtra("extra_img_path");
                }

            } else if (data != null) {
                try {
                    if (requestCode == RequestCode.CHOOSE_PICTURE) {
                        Uri uri = data.getData();
                        // Some gallery URIs map straight to a file path; for the others, the media
                        // store DATA column is queried for the real path.
                        File file = new File(uri.getPath());
                        if (file.exists() && file.isFile()) {
                            localPath = file.getAbsolutePath();
                        } else {
                            ContentResolver resolver = ctx.getContentResolver();
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = resolver.query(uri, proj, null, null, null);
                            try {
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                // An empty cursor makes getString throw; that and any other
                                // failure, such as a null cursor or uri, is caught below and
                                // leaves localPath null.
                                cursor.moveToFirst();
                                localPath = cursor.getString(column_index);
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Null means the result was not OK, data was missing for a gallery pick, the request code
        // was unknown, or the lookup failed.
        return localPath;
    }


    public static void toCrop(Activity ctx, int requestCode, int resultCode, Intent data, String cameraImgPath) {
        Bitmap bmp = null;
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case RequestCode.CHOOSE_CAPTURE:
                    // A result Intent carrying a non-empty extra replaces the passed path with it.
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra("extra_img_path"))) {
                        cameraImgPath = data.getStringExtra("extra_img_path");
                    }
                    if (!TextUtils.isEmpty(cameraImgPath)) {
                        File cameraImgFile = new File(cameraImgPath);
                        if (cameraImgFile.exists() && cameraImgFile.isFile()) {
                            // 图片有旋转角度时，先按最大尺寸重新保存再裁剪
                            if (ImageHelper.getCameraImgRotateDegree(cameraImgPath) == 0) {
                                startCropImage(ctx, cameraImgFile.getAbsolutePath());
                            } else {
                                bmp = ImageHelper.getBitmapByMaxSize(cameraImgPath, ImageHelper.IMGMAXSIZE);
                                // If reloading the rotated image yields no bitmap, no crop is
                                // started.
                                if (bmp != null) {
                                    startCropImage(ctx, ImageHelper.saveImgData(bmp, getTypeName(cameraImgPath)));
                                }

                            }
                        }
                    }
                    break;
                case RequestCode.CHOOSE_PICTURE:
                    if (data != null) {
                        // Gallery picks are resolved to a path through CropManager.getPath before
                        // cropping.
                        startCropImage(ctx, CropManager.getPath(ctx, data.getData()));
                    }
                    break;
                case RequestCode.CAPTURE_CUT:

                    // CAPTURE_CUT is not handled here; the crop result is read by
                    // cropActivityResult.
                    break;
            }
    }

    public static Bitmap cropActivityResult(Activity ctx, Intent data) {
        Bitmap bmp = null;
        if (data != null) {
            Bundle extras = data.getExtras();
            Uri uri = data.getData();
            // Prefers the inline bitmap from the "data" extra and falls back to loading the
            // returned URI; it returns null when neither exists or loading fails.
            if (extras != null && extras.getParcelable("data") != null) {
                bmp = (Bitmap) extras.getParcelable("data");
            } else if (uri != null) {
                try {
                    bmp = MediaStore.Images.Media.getBitmap(
                            ctx.getContentResolver(), uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bmp;
    }


}
