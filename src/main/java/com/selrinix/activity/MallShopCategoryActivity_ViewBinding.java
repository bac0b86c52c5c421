/*
 * Holds one shop category activity while filling its refresh view and recycler view from the
 * source, then clears both on unbind. Dropping the target in unbind means one binding can be
 * unbound only once.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class MallShopCategoryActivity_ViewBinding<T extends MallShopCategoryActivity> implements Unbinder {
	protected T target;

	public MallShopCategoryActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Both lookups are required. If either id is missing or holds another view type, the
		// finder throws, and the quoted field name appears in the message.
		target.mXRefreshView = finder.findRequiredViewAsType(source,
				R.id.xrv_mall_shop_category_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
		target.mRecyclerView = finder.findRequiredViewAsType(source,
				R.id.rv_mall_shop_category_recyclerview, "field 'mRecyclerView'", XswBaseRecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds the target already cleared and throws, so each binding must be
		// unbound exactly once.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mXRefreshView = null;
		target.mRecyclerView = null;

		this.target = null;
	}
}
