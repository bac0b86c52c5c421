/*
 * Butter Knife binding that assigns the shop fragment's refresh container and list from the source
 * in the constructor, checking that each has the required type. unbind clears both fields and can
 * run only once.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class MallSearchShopResultFragment_ViewBinding<T extends MallSearchShopResultFragment> implements Unbinder {
  protected T target;

  public MallSearchShopResultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_mall_search_shop_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_mall_search_shop_recyclerview, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRefreshView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
