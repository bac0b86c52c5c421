/*
 * Binds the tab layout and ViewPager fields of BestSellersActivity by resource id, failing if
 * either view is missing or of another class. unbind clears both fields and may run only once.
 */
package com.selrinix.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;

public class BestSellersActivity_ViewBinding<T extends BestSellersActivity> implements Unbinder {
  protected T target;

  public BestSellersActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSmartTabLayout = finder.findRequiredViewAsType(source, R.id.stl_best_sellers_smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_best_sellers_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * Nulls both views and the target, so a second call throws IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSmartTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
