/*
 * Binds the one required partner list view of IntroducePartnerActivity to mRecyclerView. unbind()
 * clears the field and target, and a second unbind throws.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

/**
 * 绑定 IntroducePartnerActivity 的控件；unbind() 后再次调用会抛异常
 */
public class IntroducePartnerActivity_ViewBinding<T extends IntroducePartnerActivity> implements Unbinder {
  protected T target;

  public IntroducePartnerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails if rv_introduce_partner_list is absent or is not an XswBaseRecyclerView.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_introduce_partner_list, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
