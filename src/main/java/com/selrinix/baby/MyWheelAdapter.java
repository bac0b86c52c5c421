/*
 * Binds each string of the inherited mList into a row inflated from the generic wheel item layout,
 * caching the row's TextView in a ViewHolder stored as the view tag so a recycled row only needs
 * new text. It differs from the bottle adapter only in the row layout it inflates.
 */
package com.selrinix.baby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.selrinix.R;

public class MyWheelAdapter extends BaseWheelAdapter<String> {
	private Context context;
	public MyWheelAdapter(Context context) {
		this.context=context;
	}

	@Override
	protected View bindView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.wheelview_item, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.item_name);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		holder.nameView.setText(mList.get(position));
		
		return convertView;
	}
	
	static class ViewHolder {
		TextView nameView;

	}
}
