/*
 * Page adapter for a full-screen image viewer that builds each page view on demand from a list of
 * ImageInfo. Each page shows either a local file or a drawable resource, and a tap on the page or
 * the image finishes the host activity. Construction needs an Activity context; the single-tap
 * handler also needs that activity to be a ShowImageActivity.
 */
package com.selrinix.lazy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedex.ximageview.PhotoView;
import com.jalvedex.ximageview.PhotoViewAttacher;
import com.selrinix.R;
import com.selrinix.activity.ShowImageActivity;
import com.selrinix.data.ImageInfo;
import com.selrinix.util.XImage;

import java.util.List;

public class LazyImagePagerAdapter extends LazyViewPagerAdapter {

    private List<ImageInfo> imageList;
    private final Context context;

    public LazyImagePagerAdapter(Context context) {
        // This constructor leaves imageList unset.
        this.context = context;
    }

    public LazyImagePagerAdapter(List<ImageInfo> imageList, Context context) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // The page count is read directly from the list given at construction.
        return imageList.size();
    }

    @Override
    public View getItem(final ViewGroup container, final int position) {
        // A new view is inflated on every request; container is not used.
        return createItemView(position);
    }

    private View createItemView(int position) {
        View convertView;
        // Inflated with no parent, so the root's layout params come from the pager when the view
        // is added.
        convertView = LayoutInflater.from(context).inflate(R.layout.mypageradapter, null);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        PhotoView imageView = (PhotoView) convertView.findViewById(R.id.imageview2);
        RelativeLayout download_layout = (RelativeLayout) convertView.findViewById(R.id.down_layout);
        ProgressBar download_pb = (ProgressBar) convertView.findViewById(R.id.download_pb);
        TextView download_tv = (TextView) convertView.findViewById(R.id.download_tv);
        imageView.setOnSingleTap(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                ((ShowImageActivity) context).finish();
            }
        });

        ImageInfo info = imageList.get(position);

        // A non-empty local path takes precedence. Otherwise the resource is used unless it equals
        // -1, and if neither applies the image is left empty.
        if (!TextUtils.isEmpty(info.localPath)) {
            XImage.showGalleryImg(imageView, info.localPath);
        } else if (info.resourceId != -1) {
            imageView.setImageResource(info.resourceId);
        }
        return convertView;
    }
}
