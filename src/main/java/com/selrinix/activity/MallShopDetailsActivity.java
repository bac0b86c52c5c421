/*
 * Shows one shop's name, phone, address and logo, taken from a serializable intent extra under the
 * key "shopDetails". setResId returns the layout to use and initData fills the bound views.
 */
package com.selrinix.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.R;
import com.selrinix.util.XImage;
import com.selrinix.xsw_bean.MallShopBean;

/**
 * 商城商店详情
 */
public class MallShopDetailsActivity extends XswBaseActivity {

	@BindView(R.id.iv_mall_shop_details_icon)
	ImageView iv_mall_shop_details_icon;
	@BindView(R.id.tv_mall_shop_details_tel)
	TextView tv_mall_shop_details_tel;
	@BindView(R.id.tv_mall_shop_details_address)
	TextView tv_mall_shop_details_address;
	@BindView(R.id.tv_mall_shop_details_name)
	TextView tv_mall_shop_details_name;

	@Override
	protected int setResId() {
		return R.layout.activity_mall_shop_details;
	}

	@Override
	protected void initData() {
		// A missing extra gives null and leaves every view as laid out. Another Serializable type
		// under this key makes the cast throw ClassCastException.
		MallShopBean bean= (MallShopBean) getIntent().getSerializableExtra("shopDetails");
		if (bean != null) {
			// An empty or null name shows as blank. Empty phone and address fall back to 无 and are
			// then formatted into their string templates.
			tv_mall_shop_details_name.setText(TextUtils.isEmpty(bean.name)?"":bean.name);
			tv_mall_shop_details_tel.setText(getString(R.string.shop_tel,TextUtils.isEmpty(bean.tel)?"无":bean.tel));
			tv_mall_shop_details_address.setText(getString(R.string.shop_address,TextUtils.isEmpty(bean.address)?"无":bean.address));
			XImage.bindSquareImg(iv_mall_shop_details_icon,bean.logo);
			
		}
		
	}

}
