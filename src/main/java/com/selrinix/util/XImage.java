/*
 * Binds remote images into ImageViews through the xUtils image loader, with every variant using
 * the memory cache. Rectangular, square and avatar variants differ only in their placeholder
 * drawable and in whether the image is cropped to a circle. Each public entry ends in a single
 * x.image().bind call, which loads the image asynchronously.
 */
package com.selrinix.util;

import android.widget.ImageView;

import com.selrinix.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class XImage {
    /**
     * 使用方形占位图加载图片
     *
     * @param imageView
     * @param url
     */
    public static void bind(ImageView imageView, String url) {
        bindSquareImg(imageView, url);
    }

    /**
     * Passing -1 means no loading or failure placeholder. Any other value is used as both
     * placeholders, shown with CENTER_CROP.
     */
    public static void bind(ImageView imageView, String url, int placeDrawableId) {
        ImageOptions options;
        if (placeDrawableId != -1) {
            options = new ImageOptions.Builder()
                    //加入缓存
                    .setUseMemCache(true)
                    .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setLoadingDrawableId(placeDrawableId).setFailureDrawableId(placeDrawableId).build();
        } else {
            options = new ImageOptions.Builder()
                    //加入缓存
                    .setUseMemCache(true)
                    .build();
        }
        x.image().bind(imageView, url, options);
    }

    /**
     * Sets no placeholder and uses FIT_CENTER so that the whole image stays visible.
     */
    public static void showGalleryImg(ImageView imageView, String url) {
        ImageOptions options = new ImageOptions.Builder()
                //加入缓存
                .setUseMemCache(true).setImageScaleType(ImageView.ScaleType.FIT_CENTER).build();
        x.image().bind(imageView, url, options);
    }

    public static void bindRectImg(ImageView imageView, String url) {
        bind(imageView, url, R.drawable.defaultimg_rect);
    }

    public static void bindSquareImg(ImageView imageView, String url) {
        bind(imageView, url, R.drawable.defaultimg_square);
    }

    /**
     * Unlike the other avatar helpers, this one uses the square default image as its placeholder.
     */
    public static void showCircle(ImageView imageView, String uri) {
        showAvatar(imageView, uri, R.drawable.defaultimg_square);
    }

    public static void showMineAvatar(ImageView imageView, String uri) {
        showAvatar(imageView, uri, R.drawable.defaultavatar_me);
    }

    public static void showYsAvatar(ImageView imageView, String uri) {
        showAvatar(imageView, uri, R.drawable.defaultavatar_ys);
    }

    public static void showDoctorAvatar(ImageView imageView, String uri) {
        showAvatar(imageView, uri, R.drawable.defaultavatar_doctor);
    }

    /**
     * Circular cropping is applied to the loaded image, and placeResId serves as both the loading
     * and the failure placeholder.
     */
    public static void showAvatar(ImageView imageView, String uri, int placeResId) {
        ImageOptions options = new ImageOptions.Builder().setUseMemCache(true).setCircular(true).setLoadingDrawableId(placeResId).setFailureDrawableId(placeResId).build();
        x.image().bind(imageView, uri, options);
    }


}
