/*
 * Looks up each required view of MyCommissionActivity in the given source and stores it in the
 * matching activity field; unbind sets those fields back to null. A missing id fails with a
 * message naming the field, and findRequiredViewAsType also checks the view's type. No click
 * listeners are attached here, because MyCommissionActivity.initListener wires its clicks. unbind
 * can run only once; a second call finds target null and throws.
 */
package com.selrinix.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class MyCommissionActivity_ViewBinding<T extends MyCommissionActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public MyCommissionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // view_back is stored as a plain View, so no type check is made for it.
    target.view_back = finder.findRequiredView(source, R.id.view_back, "field 'view_back'");
    target.tv_my_commission_available_commission = finder.findRequiredViewAsType(source, R.id.tv_my_commission_available_commission, "field 'tv_my_commission_available_commission'", TextView.class);
    target.tv_my_commission_all_commission = finder.findRequiredViewAsType(source, R.id.tv_my_commission_all_commission, "field 'tv_my_commission_all_commission'", TextView.class);
    target.tv_my_commission_grand_total_commission = finder.findRequiredViewAsType(source, R.id.tv_my_commission_grand_total_commission, "field 'tv_my_commission_grand_total_commission'", TextView.class);
    target.tv_my_commission_unconfirmed_commission = finder.findRequiredViewAsType(source, R.id.tv_my_commission_unconfirmed_commission, "field 'tv_my_commission_unconfirmed_commission'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_my_commission, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.view_back = null;
    target.tv_my_commission_available_commission = null;
    target.tv_my_commission_all_commission = null;
    target.tv_my_commission_grand_total_commission = null;
    target.tv_my_commission_unconfirmed_commission = null;
    target.mRecyclerView = null;

    // Cleared last, so that any later unbind call throws instead of writing to the released
    // activity.
    this.target = null;
  }
}
