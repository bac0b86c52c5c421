/*
 * Holds the Butter Knife view bindings for HbStoreFragment. The constructor looks up the tab
 * layout and the view pager by id in source and stores them in the target's fields. unbind nulls
 * both fields and drops the target.
 */
package com.selrinix.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;

public class HbStoreFragment_ViewBinding<T extends HbStoreFragment> implements Unbinder {
  protected T target;

  public HbStoreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSmartTabLayout = finder.findRequiredViewAsType(source, R.id.stl_mall_smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_mall_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks this binding as already unbound, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSmartTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
