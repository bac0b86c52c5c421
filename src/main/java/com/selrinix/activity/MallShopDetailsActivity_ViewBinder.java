/*
 * Implements the ButterKnife ViewBinder contract for the shop details screen by returning a new
 * binding that fills its four view fields.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallShopDetailsActivity_ViewBinder
		implements ViewBinder<MallShopDetailsActivity> {
	@Override
	public Unbinder bind(Finder finder, final MallShopDetailsActivity target, Object source) {
		return new MallShopDetailsActivity_ViewBinding<>(target, finder, source);
	}
}
