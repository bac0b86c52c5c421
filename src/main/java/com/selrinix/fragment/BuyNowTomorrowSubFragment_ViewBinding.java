/*
 * Finds the refresh view and the recycler view in the source and assigns them to the fragment's
 * fields. unbind nulls both fields and releases the target.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class BuyNowTomorrowSubFragment_ViewBinding<T extends BuyNowTomorrowSubFragment> implements Unbinder {
  protected T target;

  public BuyNowTomorrowSubFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is absent or the view type does not match; the quoted field name is used in
    // that message.
    target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_buy_now_tomorrow_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_buy_now_tomorrow_recyclerview, "field 'mRecyclerView'", com.jalvedex.xsw_view.XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRefreshView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
