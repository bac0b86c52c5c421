/*
 * Fills PjListActivity's three view fields by id at construction, throwing if any one is missing,
 * and unbind nulls them again; no listeners are attached.
 */
package com.selrinix.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class PjListActivity_ViewBinding<T extends PjListActivity> implements Unbinder {
  protected T target;

  public PjListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSmartTabLayout = finder.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; the target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.mViewPager = null;
    target.mSmartTabLayout = null;

    this.target = null;
  }
}
