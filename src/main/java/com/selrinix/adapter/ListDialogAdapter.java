/*
 * Shows an array of strings as single-text rows, optionally centring the text. A HolderView cached
 * in each row's tag avoids repeated view lookups.
 */
package com.selrinix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrinix.R;

import java.io.Serializable;

public class ListDialogAdapter extends BaseAdapter {
	private String[] items;
	Context context;
	/**
	 * Read only while a row is being inflated, so setTextCenter has to be called before the list
	 * creates its rows; recycled rows keep the alignment they were built with.
	 */
	public boolean center;

	public void setTextCenter(boolean center) {
		this.center = center;
	}

	public ListDialogAdapter(String[] mData, Context mContext) {
		this.items = mData;
		this.context = mContext;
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
					R.layout.listdialogadapter, null);
			holderView = new HolderView();
			holderView.setNameTv((TextView) convertView
					.findViewById(R.id.name_tv));
			if (center) {
				// The cast assumes name_tv sits inside a RelativeLayout; the rule changes its
				// existing params before the row is first laid out.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holderView
						.getNameTv().getLayoutParams();
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
			}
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
