/*
 * Assigns the pager and the tab strip from the source by id, and findRequiredViewAsType fails if
 * either view is missing. unbind clears both fields again.
 */
package com.selrinix.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;

public class BaseListTabFragment_ViewBinding<T extends BaseListTabFragment> implements Unbinder {
  protected T target;

  public BaseListTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSmartTabLayout = finder.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is cleared at the end of the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mSmartTabLayout = null;

    this.target = null;
  }
}
