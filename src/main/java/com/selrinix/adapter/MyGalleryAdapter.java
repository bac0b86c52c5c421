/*
 * Binds GalleryData entries to gallery cells that show a week/day label and a date, highlighting
 * one selected position. setSelectedPosition rebinds all cells only when the position actually
 * changes. getView colours the label and shows the date only for that position.
 */
package com.selrinix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.data.GalleryData;
import com.selrinix.util.DateHelper;
import com.selrinix.util.UiUtil;

import java.util.List;

public class MyGalleryAdapter extends BaseAdapter {
	private List<GalleryData> galleryData;
	Context context;
	private int selectedPosition;

	public void setSelectedPosition(int pos) {
		if (selectedPosition != pos) {
			selectedPosition = pos;
			notifyDataSetChanged();
		}

	}

	public MyGalleryAdapter(List<GalleryData> mData, Context mContext) {
		this.galleryData = mData;
		this.context = mContext;
	}

	@Override
	public int getCount() {
		return galleryData.size();
	}

	@Override
	public Object getItem(int position) {
		return galleryData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryData data = galleryData.get(position);
		HolderView holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mygalleryadapter, null);
			holder = new HolderView();
			holder.rootLayout = (RelativeLayout) convertView
					.findViewById(R.id.root_lay);
			holder.centerLayout = (LinearLayout) convertView
					.findViewById(R.id.center_lay);
			holder.descriptionTv = (TextView) convertView
					.findViewById(R.id.des_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		int screenWidth = UiUtil.getScreenWidth(context);

		// Each cell is a third of the screen width and 40 dp tall, so three cells fit across; on a
		// 1080 px wide screen each cell is 360 px wide.
		holder.rootLayout.setLayoutParams(new Gallery.LayoutParams(screenWidth / 3, UiUtil.dip2px(context, 40f)));

		holder.descriptionTv.setText(getWeekDay(data.ycqDay));
		holder.timeTv.setText(DateHelper.getTextByLong(data.time, " MM月dd日"));
		
		// The unselected date uses INVISIBLE rather than GONE, so it still takes its space and the
		// cell keeps the same height.
		if (selectedPosition == position) {
			holder.timeTv.setVisibility(View.VISIBLE);
			holder.descriptionTv.setTextColor(context.getResources().getColor(
					R.color.myred));
		} else {
			holder.timeTv.setVisibility(View.INVISIBLE);
			holder.descriptionTv.setTextColor(context.getResources().getColor(
					R.color.white));
		}
		System.out.println("===View"+position);

		return convertView;
	}

	public String getWeekDay(int ycqDay) {
		// Splits a day count into whole weeks and leftover days. 5 gives "5" plus the day string,
		// 14 gives "2" plus the week string, and 10 gives "1" week "+3" days.
		int showYcqDay = ycqDay / 7;
		String weekDay = "";
		if (ycqDay < 7) {
			weekDay = (ycqDay % 7) + context.getString(R.string.ycq_timerole_day);
		} else if (ycqDay % 7 == 0) {
			weekDay = showYcqDay + context.getString(R.string.ycq_timerole_week);
		} else if (ycqDay >= 7 && ycqDay % 7 != 0) {
			weekDay = showYcqDay + context.getString(R.string.ycq_timerole_week)+"+"
					+ (ycqDay % 7) + context.getString(R.string.ycq_timerole_day);
		}

		return weekDay;
	}

	public class HolderView {

		RelativeLayout rootLayout;
		LinearLayout centerLayout;
		TextView descriptionTv;
		TextView timeTv;

	}

}
