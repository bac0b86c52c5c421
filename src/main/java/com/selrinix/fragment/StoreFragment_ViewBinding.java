/*
 * Connects StoreFragment's pager, tab strip and search box fields to their views by id in the
 * constructor, and unbind nulls all three so the fragment stops referencing them.
 */
package com.selrinix.fragment;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
  protected T target;

  public StoreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another type fails the bind.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.storeviewpager, "field 'mViewPager'", ViewPager.class);
    target.mSmartTabLayout = finder.findRequiredViewAsType(source, R.id.storeviewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.searchEt = finder.findRequiredViewAsType(source, R.id.storesearch_et, "field 'searchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mSmartTabLayout = null;
    target.searchEt = null;

    this.target = null;
  }
}
