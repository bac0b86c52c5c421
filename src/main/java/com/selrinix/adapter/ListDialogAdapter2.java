/*
 * Shows an array of strings as plain text rows from the listdialogadapter2 layout, caching the
 * text view in a HolderView stored as each row's tag.
 */
package com.selrinix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrinix.R;

import java.io.Serializable;

public class ListDialogAdapter2 extends BaseAdapter {
	private String[] items;
	Context context;
	
	public ListDialogAdapter2(String[] mData, Context mContext) {
		this.items = mData;
		this.context = mContext;
	}

	@Override
	public int getCount() {
		// The array must be non-null, and its length is the row count.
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
		// A new row is inflated only when there is none to recycle; recycled rows reuse the holder
		// from their tag, so the text is set on every call.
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
		holderView.getNameTv().setText(str);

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
