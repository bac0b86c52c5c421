/*
 * Binds the shop details activity's three text views and its icon image from a source and nulls
 * them again on unbind. The stored target is the only state, and it marks whether the binding is
 * still live.
 */
package com.selrinix.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class MallShopDetailsActivity_ViewBinding<T extends MallShopDetailsActivity> implements Unbinder {
	protected T target;

	public MallShopDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Every lookup is required. A missing id or a view of another class makes the finder
		// throw, naming the field from the quoted string.
		target.tv_mall_shop_details_tel = finder.findRequiredViewAsType(source, R.id.tv_mall_shop_details_tel, "field 'tv_mall_shop_details_tel'", TextView.class);
		target.tv_mall_shop_details_address = finder.findRequiredViewAsType(source, R.id.tv_mall_shop_details_address, "field 'tv_mall_shop_details_address'", TextView.class);
		target.tv_mall_shop_details_name = finder.findRequiredViewAsType(source, R.id.tv_mall_shop_details_name, "field 'tv_mall_shop_details_name'", TextView.class);
		target.iv_mall_shop_details_icon = finder.findRequiredViewAsType(source, R.id.iv_mall_shop_details_icon, "field 'iv_mall_shop_details_icon'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Guards against a repeat unbind: once the target is cleared, any further call throws
		// instead of silently passing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.tv_mall_shop_details_tel = null;
		target.tv_mall_shop_details_address = null;
		target.tv_mall_shop_details_name = null;
		target.iv_mall_shop_details_icon = null;

		// Dropping the target releases the activity and makes later unbind calls fail.
		this.target = null;
	}
}
