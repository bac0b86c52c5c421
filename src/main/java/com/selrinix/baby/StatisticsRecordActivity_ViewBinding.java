/*
 * Fills the pager, title and tab-strip fields of StatisticsRecordActivity from the source when the
 * binding is constructed, and nulls them in unbind. The activity declares these fields
 * package-private, so this class can assign them directly.
 */
package com.selrinix.baby;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;

public class StatisticsRecordActivity_ViewBinding<T extends StatisticsRecordActivity> implements Unbinder {
  protected T target;

  public StatisticsRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mSmartTabLayout = finder.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTitleTv = null;
    target.mSmartTabLayout = null;

    // Clearing the reference releases the activity and marks this binding as spent.
    this.target = null;
  }
}
