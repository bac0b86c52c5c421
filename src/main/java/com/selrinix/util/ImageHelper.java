/*
 * Prepares local pictures for cropping and upload. getBitmapByMaxSize reads only the bounds first
 * and decodes at a power-of-two sample size. It then scales and rotates in one Matrix pass, using
 * getCameraImgRotateDegree for the angle. bmpToByteArray and saveImgData turn a finished bitmap
 * into PNG bytes or into a file under FileHelper.getImgPath().
 */
package com.selrinix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地图片处理：按最大尺寸读取、旋转角度、保存、转字节数组
 */
public class ImageHelper {

    /** 上传、裁剪前图片的最大边长（px） */
    public static final int IMGMAXSIZE = 1280;

    /**
     * 转为 PNG 字节数组（用于上传头像）
     *
     * @param needRecycle 转换后是否回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored. Recycling only after compress
        // keeps the pixels available while they are written.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取本地图片，长边不超过 maxSize，并按照片的 EXIF 方向转正。
     * 文件无法解码或内存不足时返回 null
     */
    public static Bitmap getBitmapByMaxSize(String path, int maxSize) {
        if (TextUtils.isEmpty(path) || maxSize <= 0) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // With inJustDecodeBounds set, no pixels are allocated. A width or height of zero or
            // less means the file is missing or is not a decodable image.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            // Decodes at a power-of-two reduction that stays at or above maxSize, then scales the
            // rest of the way. For example 4000 px with maxSize 1280 decodes at 2000 px.
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            // The loop stops before the sampled long side would drop below maxSize, so the later
            // scaling only shrinks and never enlarges.
            while (longSide / (sampleSize * 2) >= maxSize) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Continuing the example, the 2000 px decode gives scale 1280 / 2000 = 0.64, so the
            // long side ends at 1280. A 1000 px image keeps scale 1.
            float scale = Math.min(1f, (float) maxSize / Math.max(width, height));
            int degree = getCameraImgRotateDegree(path);
            // The copy is skipped when nothing changes, which avoids a second full-size bitmap.
            if (scale < 1f || degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                // Rotating after scaling keeps the long-side limit, since a 90 or 270 degree turn
                // only swaps width and height.
                matrix.postRotate(degree);
                Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                // createBitmap can return the same object for an identity matrix, and recycling it
                // then would destroy the result.
                if (result != bitmap) {
                    bitmap.recycle();
                }
                bitmap = result;
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 照片的旋转角度（0、90、180、270），读取失败时为 0
     */
    public static int getCameraImgRotateDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and transposed orientations fall to the default and report 0, as does a
            // missing tag.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 保存到图片目录（FileHelper.getImgPath()），文件名为当前毫秒数加 suffix（如 ".jpg"）。
     * 返回保存的路径，失败时返回 null
     */
    public static String saveImgData(Bitmap bitmap, String suffix) {
        if (bitmap == null) {
            return null;
        }
        // An unknown suffix such as ".jpeg" still writes JPEG data, and the given suffix stays in
        // the file name.
        if (TextUtils.isEmpty(suffix)) {
            suffix = ".jpg";
        }
        Bitmap.CompressFormat format;
        if (".png".equalsIgnoreCase(suffix)) {
            format = Bitmap.CompressFormat.PNG;
        } else if (".webp".equalsIgnoreCase(suffix)) {
            format = Bitmap.CompressFormat.WEBP;
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }
        String path = FileHelper.getImgPath() + System.currentTimeMillis() + suffix;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Quality 90 applies to JPEG and WEBP only.
            bitmap.compress(format, 90, out);
            out.flush();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
