/*
 * Looks up the refresh container and the list view by resource id in source and stores them on the
 * fragment. unbind nulls both fields and the target, and throws if it is called a second time.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class MallHomeSubFragment_ViewBinding<T extends MallHomeSubFragment> implements Unbinder {
  protected T target;

  public MallHomeSubFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view is not of the
    // given class.
    target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_mall_home_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_mall_home_recyclerview, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRefreshView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
