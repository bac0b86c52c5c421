/*
 * Lists Shop names for a dialog and marks the row whose name matches selectedStr by putting its
 * choose icon in the selected state. The match is recomputed on every bind, so after
 * setSelectedStr the list must be redrawn for the mark to move.
 */
package com.selrinix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.data.Shop;

import java.io.Serializable;
import java.util.List;

public class ShopListDialogAdapter extends BaseAdapter {
	List<Shop> shops;
	Context context;
	String selectedStr;

	public void setSelectedStr(String selectedStr) {
		this.selectedStr = selectedStr;
	}

	public ShopListDialogAdapter(List<Shop> shops, Context mContext) {
		this.shops = shops;
		this.context = mContext;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Shop str = shops.get(position);
		HolderView holderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shoplistdialogadapter, null);
			holderView = new HolderView();
			holderView.setNameTv((TextView) convertView
					.findViewById(R.id.name_tv));
			holderView.setChooseIv((ImageView) convertView
					.findViewById(R.id.choose_iv));
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		holderView.getNameTv().setText(str.name);
		// Compares by name, so shop.name must be non-null. A null selectedStr marks no row, and if
		// several shops share the selected name, all of them are marked.
		if (str.name.equals(selectedStr)) {
			holderView.getChooseIv().setSelected(true);
		} else {
			holderView.getChooseIv().setSelected(false);
		}

		return convertView;
	}

	public class HolderView implements Serializable {

		private TextView nameTv;
		private ImageView chooseIv;

		public ImageView getChooseIv() {
			return chooseIv;
		}

		public void setChooseIv(ImageView chooseIv) {
			this.chooseIv = chooseIv;
		}

		public TextView getNameTv() {
			return nameTv;
		}

		public void setNameTv(TextView nameTv) {
			this.nameTv = nameTv;
		}

	}

}
