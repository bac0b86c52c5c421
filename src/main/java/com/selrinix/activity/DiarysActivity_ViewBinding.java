/*
 * Finds the title, pager and tab strip of a DiarysActivity in the source by id and stores them in
 * its fields. unbind nulls all three and the held target, and throws if called again.
 */
package com.selrinix.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class DiarysActivity_ViewBinding<T extends DiarysActivity> implements Unbinder {
  protected T target;

  public DiarysActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the view is missing or of the wrong type; the quoted field name is used in that
    // error message.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSmartTabLayout = finder.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.mViewPager = null;
    target.mSmartTabLayout = null;

    this.target = null;
  }
}
