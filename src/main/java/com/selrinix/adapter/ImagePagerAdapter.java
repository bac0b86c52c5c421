/*
 * Supplies ViewPager pages, each showing one ImageInfo in a PhotoView, loaded from its local path
 * or else from its drawable resource id. instantiateItem builds a page through initItem and adds
 * it to the pager. The page view itself is the key that isViewFromObject compares and destroyItem
 * removes. Tapping the page or the photo closes the hosting activity.
 */
package com.selrinix.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

public class ImagePagerAdapter extends PagerAdapter{
	private Context context;
	private List<ImageInfo> imageInfos;
	private boolean pending;
	private static final String TOUCH_TAG = "Touch";
	Handler handler = new Handler();
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	static final int MODE_NONE = 0;
	static final int MODE_DRAG = 1;
	static final int MODE_ZOOM = 2;
	int mode = MODE_NONE;
	// 记录开始点坐标
	PointF startPoint = new PointF();
	// 两指操作时的中间点
	PointF midPoint = new PointF();
	// 两指操作时两手指间的距离
	float oldDistance = 1f;
	

	
	public ImagePagerAdapter(List<ImageInfo> pAttachmentList,Context pContext){
		this.context = pContext;
		this.imageInfos = pAttachmentList;
	}


	@Override
	public int getCount() {
		return imageInfos.size();
	}
	
	/**
	 * Reporting POSITION_NONE makes the pager treat every existing page as gone on
	 * notifyDataSetChanged, so all pages are rebuilt from the current list.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	

	
	public View initItem(int position){
		View myPageView = LayoutInflater.from(context).inflate(R.layout.mypageradapter, null);
		//返回
		myPageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//返回
				((Activity)context).finish();
			}
		});
		
		// The context is cast to Activity in the page click listener and to ShowImageActivity in
		// the tap listener below, so the adapter must be created with that activity as its context
		// or a tap throws ClassCastException.
		PhotoView imageview2 = (PhotoView) myPageView.findViewById(R.id.imageview2);
		RelativeLayout down_layout = (RelativeLayout) myPageView.findViewById(R.id.down_layout);
		ProgressBar download_pb = (ProgressBar) myPageView.findViewById(R.id.download_pb);
		TextView download_tv = (TextView) myPageView.findViewById(R.id.download_tv);

		// 返回
		imageview2.setOnSingleTap(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				((ShowImageActivity) context).finish();
			}
		});
		
		
		// A non-empty localPath takes precedence over resourceId, and -1 marks no resource; when
		// neither is set the PhotoView is left without an image.
		ImageInfo imageInfo = imageInfos.get(position);
		//文件
		if (!TextUtils.isEmpty(imageInfo.localPath)) {
			XImage.showGalleryImg(imageview2, imageInfo.localPath);
		}else if(imageInfo.resourceId !=-1){
			imageview2.setImageResource(imageInfo.resourceId);
		}
		
		
		return myPageView;
	}


	@Override
	public Object instantiateItem(View collection, int position) {
		//每一个View
		View view = initItem(position);
		((ViewPager)collection).addView(view,0);
		// Index 0 puts the new page first among the pager's children; the returned view is the key
		// later passed to isViewFromObject and destroyItem.
		return view;
	}
	
    /** 
     * 计算两点之间的距离 
     */  
    private float spacing(MotionEvent event) {  
        // Needs at least two pointers in the event; pointers at (0,0) and (3,4) give 5.
        float x = event.getX(0) - event.getX(1);  
        float y = event.getY(0) - event.getY(1);  
        return (float) Math.sqrt(x * x + y * y);  
    }  
  
    /** 
     * 计算两点之间的中心点 
     */  
    private void midPoint(PointF point, MotionEvent event) {  
        // The midpoint is the average of the first two pointers, so (0,0) and (4,2) give (2,1).
        float x = event.getX(0) + event.getX(1);  
        float y = event.getY(0) + event.getY(1);  
        point.set(x / 2, y / 2);  
    }  
	
	@Override
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager)collection).removeView((View)view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

	@Override
	public void finishUpdate(View arg0) {
		
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager saves no adapter state, and restoreState ignores whatever
		// it is passed.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
		
	}
	

}
