/*
 * Supplies the wheel picker with one row view per string, inflating the bottle wheel row layout
 * and keeping each row's TextView in a ViewHolder on the view tag, so recycled rows skip inflation
 * and lookup.
 */
package com.selrinix.baby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.selrinix.R;

public class BottleWheelAdapter extends BaseWheelAdapter<String> {
	private Context context;
	public BottleWheelAdapter(Context context) {
		this.context=context;
	}

	@Override
	protected View bindView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.bottlewheelview_item, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.item_name);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		// position indexes the inherited mList directly, so rows follow that list's order.
		holder.nameView.setText(mList.get(position));
		
		return convertView;
	}
	
	static class ViewHolder {
		TextView nameView;

	}
}
