/*
 * Assigns the refresh view and the recycler view from the source by id. findRequiredViewAsType
 * fails if either view is missing, and unbind clears both fields again.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class BestSellersFragment_ViewBinding<T extends BestSellersFragment> implements Unbinder {
  protected T target;

  public BestSellersFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_best_sellers_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.xrv_best_sellers_recyclerview, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRefreshView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
