/*
 * Generated ButterKnife binding that sets NewUserActivity's refresh view and recycler view from
 * the layout and nulls both in unbind.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class NewUserActivity_ViewBinding<T extends NewUserActivity> implements Unbinder {
  protected T target;

  public NewUserActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_new_user_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.xrv_new_user_recyclerview, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRefreshView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
