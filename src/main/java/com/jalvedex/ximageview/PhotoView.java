/*
 * An ImageView that always scales the whole image to fit inside it and, through a
 * PhotoViewAttacher created in its constructor, reports confirmed single taps to a listener set
 * with setOnSingleTap.
 */
package com.jalvedex.ximageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 看大图用的 ImageView：完整显示图片（FIT_CENTER），支持单击回调
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // The attacher registers itself as this view's touch listener, so a later
        // setOnTouchListener call would replace it and stop tap reports.
        attacher = new PhotoViewAttacher(this);
    }

    /**
     * 设置单击回调
     */
    public void setOnSingleTap(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }
}
