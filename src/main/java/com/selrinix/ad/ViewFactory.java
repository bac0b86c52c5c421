/*
 * Builds the full-size image view used for one carousel page and starts loading its picture.
 */
package com.selrinix.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrinix.util.XImage;

/**
 * 轮播图页面的图片控件
 */
public class ViewFactory {

    /**
     * 铺满的图片控件，异步加载 url
     */
    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and crops any overflow, so images of any aspect ratio cover
        // the pager.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        XImage.bindRectImg(imageView, url);
        return imageView;
    }
}
