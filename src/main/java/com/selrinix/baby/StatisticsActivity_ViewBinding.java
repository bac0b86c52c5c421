/*
 * Binds six views of StatisticsActivity to its fields and sends taps on the feed, stool and sleep
 * tab layouts to onViewClicked through debouncing listeners. The three clickable views are also
 * kept here, so unbind can detach their listeners after nulling the activity's fields. Unbind then
 * clears target, so a second call throws IllegalStateException.
 */
package com.selrinix.baby;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class StatisticsActivity_ViewBinding<T extends StatisticsActivity> implements Unbinder {
  protected T target;

  private View feedLayView;

  private View shitLayView;

  private View sleepLayView;

  public StatisticsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    // The description names both the field and the method because this one view is stored and also
    // given a listener; a missing id or a wrong view type fails with this text.
    view = finder.findRequiredView(source, R.id.feed_lay, "field 'mFeedLay' and method 'onViewClicked'");
    target.mFeedLay = finder.castView(view, R.id.feed_lay, "field 'mFeedLay'", LinearLayout.class);
    feedLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can switch on its id to pick the page.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shit_lay, "field 'mShitLay' and method 'onViewClicked'");
    target.mShitLay = finder.castView(view, R.id.shit_lay, "field 'mShitLay'", LinearLayout.class);
    shitLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sleep_lay, "field 'mSleepLay' and method 'onViewClicked'");
    target.mSleepLay = finder.castView(view, R.id.sleep_lay, "field 'mSleepLay'", LinearLayout.class);
    sleepLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field, with no listener, so unbind needs no saved reference for it.
    target.mParentLay = finder.findRequiredViewAsType(source, R.id.parent_lay, "field 'mParentLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTop = null;
    target.mFeedLay = null;
    target.mShitLay = null;
    target.mSleepLay = null;
    target.mParentLay = null;

    // These listeners capture target, so detaching them stops taps from reaching the activity
    // after unbind.
    feedLayView.setOnClickListener(null);
    feedLayView = null;
    shitLayView.setOnClickListener(null);
    shitLayView = null;
    sleepLayView.setOnClickListener(null);
    sleepLayView = null;

    this.target = null;
  }
}
