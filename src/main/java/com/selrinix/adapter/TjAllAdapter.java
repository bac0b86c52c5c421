/*
 * Lists Tiaojian entries by name and takes each row's selected state from the entry's own selected
 * flag. Selection lives in the data objects, so callers change the flag and then refresh the list
 * to show it.
 */
package com.selrinix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.data.Tiaojian;

import java.io.Serializable;
import java.util.List;

public class TjAllAdapter extends BaseAdapter {
	List<Tiaojian> tiaojians;
	Context context;

	public TjAllAdapter(List<Tiaojian> mData, Context mContext) {
		this.tiaojians = mData;
		this.context = mContext;
	}

	@Override
	public int getCount() {
		return tiaojians.size();
	}

	@Override
	public Object getItem(int position) {
		return tiaojians.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Tiaojian tibBean = tiaojians.get(position);
		HolderView holderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tjalladapter, null);
			holderView = new HolderView();
			holderView.setNameTv((TextView) convertView
					.findViewById(R.id.name_tv));
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		
		
		holderView.getNameTv().setText(tibBean.name);
		// Both branches are needed because recycled rows keep the previous entry's selected state.
		if (tibBean.selected) {
			holderView.getNameTv().setSelected(true);
		} else {
			holderView.getNameTv().setSelected(false);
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
