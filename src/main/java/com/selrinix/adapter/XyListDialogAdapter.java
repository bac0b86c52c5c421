/*
 * Lists day options for a dialog and appends the day suffix string to each. The option equal to
 * selectedStr gets the selected state and the myblack colour, and the rest are shown in mygrary.
 */
package com.selrinix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrinix.R;

import java.io.Serializable;

/**
 * Day-option list for dialogs that highlights the selected option.
 */
public class XyListDialogAdapter extends BaseAdapter {
	private String[] items;
	Context context;
	private String selectedStr;

	/**
	 * Returns the value last set, unchanged; getView never updates it.
	 */
	public String getSelectedStr() {
		return selectedStr;
	}

	public void setSelectedStr(String selectedStr) {
		this.selectedStr = selectedStr;
	}

	/**
	 * selectedStr is compared with the raw item text, not the suffixed label.
	 */
	public XyListDialogAdapter(String[] mData, String selectedStr, Context mContext) {
		this.items = mData;
		this.context = mContext;
		this.selectedStr = selectedStr;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String str = items[position];
		HolderView holderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listdialogadapter2, null);
			holderView = new HolderView();
			holderView.setNameTv((TextView) convertView
					.findViewById(R.id.name_tv));
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		// The label is the item followed by the day2 string, so "3" is shown as "3" plus that
		// suffix.
		holderView.getNameTv().setText(str+context.getString(R.string.day2));
		// selectedStr must be non-null whenever an item is non-empty, or equals throws.
		if (!TextUtils.isEmpty(str) && selectedStr.equals(str)) {
			holderView.getNameTv().setSelected(true);
			holderView.getNameTv().setTextColor(
					context.getResources().getColor(R.color.myblack));
		} else {
			holderView.getNameTv().setSelected(false);
			holderView.getNameTv().setTextColor(
					context.getResources().getColor(R.color.mygrary));
		}

		return convertView;
	}

	public class HolderView implements Serializable {

		private TextView nameTv;

		public TextView getNameTv() {
			return nameTv;
		}

		public void setNameTv(TextView nameTv) {
			this.nameTv = nameTv;
		}

	}

}
