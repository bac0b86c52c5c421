/*
 * Lays out image tiles in rows of three; an empty string in images stands for the add tile that
 * follows the pictures in edit mode. Each change to images is followed by refreshLayout, which
 * rebuilds all tiles, shows delete buttons in edit mode and sends taps to either the add listener
 * or the image viewer. showImgResult and setMode(MODE_SHOW) drop the add tile.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrinix.R;
import com.selrinix.activity.ShowImageActivity;
import com.selrinix.util.ListUtil;
import com.selrinix.util.XImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 用于上传图片 支持修改 和 显示
 * 修改新图片，显示修删按钮 
 * 删除后 重新刷新 列表
 */
public class UploadImgView extends LinearLayout {

	private int maxCount = 5;
	List<String> images = new ArrayList<String>();
	AddImgListener addImgListener;

	public static final int MODE_EDIT = 0;
	public static final int MODE_SHOW = 1;
	private int mode = MODE_EDIT;

	public void setMode(int mode) {
		this.mode = mode;
		// remove(Object) drops the first empty entry, which is the add tile.
		if (mode == MODE_SHOW)
			images.remove("");
		refreshLayout();
	}

	/**
	 * 显示结果 ，不允许编辑
	 * @param imgs
	 */
	public void showImgResult(List<String> imgs) {
		mode = MODE_SHOW;
		images.clear();
		if (!ListUtil.isEmpty(imgs)) {
			images.addAll(imgs);
		}
		refreshLayout();
	}

	/**
	 * 添加显示
	 * @param list
	 */
	private void setImages(List<String> list) {
		images.clear();
		if (ListUtil.isEmpty(list)) {
			images.add("");
		} else {
			images.addAll(list);
			if (list.size() < maxCount)
				images.add("");
		}
	}

	public void addImg(String img) {
		// Inserts before the last entry, the add tile: [a, ""] becomes [a, b, ""].
		if (!ListUtil.isEmpty(images))
			images.add(images.size() - 1, img);
		else {
			images.add(img);
			images.add("");
		}
		refreshLayout();
	}
	
	/**
	 * 图片上次编辑完的最新值
	 * @return
	 */
	public List<String> getInitialImgs(){
		// Collections.copy needs a destination at least as long as the source, hence a list
		// pre-filled with the same number of nulls.
		List<String> newImages = new ArrayList<String>(Arrays.asList(new String[images.size()]));
		Collections.copy(newImages, images);
		if(!ListUtil.isEmpty(newImages)){
			// Only a trailing empty entry is dropped, leaving just the image paths.
			if(TextUtils.isEmpty(newImages.get(newImages.size()-1))){
				newImages.remove(newImages.size()-1);
			}
			return newImages;
		}
		return newImages;
		
	}

	public UploadImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

	}

	/**
	 * 构造方法和Java代码里new 实例使用的构造函数
	 */
	public UploadImgView(Context context) {
		this(context, null);

	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public void setAddImgListener(AddImgListener mAddImgListener) {
		addImgListener = mAddImgListener;
	}

	Context context;

	private void initView(Context context) {
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);
		// mode is always MODE_EDIT during construction, so the view starts with just the add tile.
		if (mode == MODE_EDIT) {
			images.add("");
			refreshLayout();
		}
	}

	/**
	 * 刷新 图片列表 为了简单起见，每删除一个图片，就从新刷新一次
	 */
	public void refreshLayout() {

		this.removeAllViewsInLayout();
		LinearLayout layout = null;
		for (int i = 0; i < images.size(); i++) {
			// Only the index equal to maxCount is skipped: with maxCount 5 and five pictures, the
			// add tile at index 5 is hidden.
			if (i == maxCount)
				continue;
			// Indexes 0, 3 and 6 open a new row, so five tiles form rows of 3 and 2.
			if (i % 3 == 0) {
				layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.HORIZONTAL);
				this.addView(layout);
			}
			RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(
					context).inflate(R.layout.uploadimgview_item, null);
			layout.addView(itemLayout);
			final ImageView imageView = (ImageView) itemLayout
					.findViewById(R.id.iv);
			final ImageView deleteView = (ImageView) itemLayout
					.findViewById(R.id.iv_delete);
			deleteView.setVisibility(View.GONE);
			final String imgPath = images.get(i);
			if (TextUtils.isEmpty(imgPath)) {
				imageView.setImageResource(R.drawable.pj_add);
			} else {
				XImage.bind(imageView, images.get(i));

				if (mode == MODE_EDIT) {
					deleteView.setVisibility(View.VISIBLE);
				}
			}
			final int index = i;
			deleteView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Every delete rebuilds the tiles, so each captured index matches the list
					// again afterwards.
					images.remove(index);
					refreshLayout();
				}
			});

			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (TextUtils.isEmpty(imgPath)) {
						if (addImgListener != null)
							addImgListener.add();
					} else {
						// The add tile is last, so index points at the same image in the list
						// without it.
						ShowImageActivity.show(context, getInitialImgs(), index);
					}

				}
			});

		}
	}

	public interface AddImgListener {
		void add();
	}
}
