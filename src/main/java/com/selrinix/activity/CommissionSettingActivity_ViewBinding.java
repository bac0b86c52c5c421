/*
 * Binds three required views of CommissionSettingActivity to its fields: the title, the commission
 * list and the submit area. No listeners are set. unbind() nulls the fields once and throws if
 * called again.
 */
package com.selrinix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

/**
 * 绑定 CommissionSettingActivity 的控件；unbind() 后再次调用会抛异常
 */
public class CommissionSettingActivity_ViewBinding<T extends CommissionSettingActivity> implements Unbinder {
  protected T target;

  public CommissionSettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_commission_setting, "field 'mRecyclerView'", XswBaseRecyclerView.class);
    // Typed as plain View, so any view class at that id satisfies the lookup.
    target.rl_agency_commission_setting_submit = finder.findRequiredViewAsType(source, R.id.rl_agency_commission_setting_submit, "field 'rl_agency_commission_setting_submit'", View.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.mRecyclerView = null;
    target.rl_agency_commission_setting_submit = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
