/*
 * Fills GoodsOrderActivity's pager and tab strip fields, which have no click listeners, and
 * unbind() nulls them.
 */
package com.selrinix.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;

// Generated code from Butter Knife. Do not modify!
public class GoodsOrderActivity_ViewBinding<T extends GoodsOrderActivity> implements Unbinder {
  protected T target;

  public GoodsOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSmartTabLayout = finder.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mSmartTabLayout = null;

    this.target = null;
  }
}
