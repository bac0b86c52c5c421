/*
 * Binds the one required customer list view of IntroduceCustomerListActivity to mRecyclerView.
 * unbind() clears the field and target, and a second unbind throws.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

/**
 * 绑定 IntroduceCustomerListActivity 的控件；unbind() 后再次调用会抛异常
 */
public class IntroduceCustomerListActivity_ViewBinding<T extends IntroduceCustomerListActivity> implements Unbinder {
  protected T target;

  public IntroduceCustomerListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails if rv_introduce_customers_list is absent or is not an XswBaseRecyclerView.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_introduce_customers_list, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
