/*
 * Implements the ButterKnife ViewBinder contract for the shop category screen: each bind call
 * returns a fresh binding object that fills that activity's view fields from the given source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallShopCategoryActivity_ViewBinder
		implements ViewBinder<MallShopCategoryActivity> {
	@Override
	public Unbinder bind(Finder finder, final MallShopCategoryActivity target, Object source) {
		return new MallShopCategoryActivity_ViewBinding<>(target, finder, source);
	}
}
