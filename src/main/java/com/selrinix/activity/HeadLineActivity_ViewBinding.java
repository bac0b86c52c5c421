/*
 * Connects the title's left icon to HeadLineActivity.onViewClicked through a debouncing listener.
 * On unbind it detaches that listener and drops the activity so the view no longer references it;
 * unbinding twice throws.
 */
package com.selrinix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

public class HeadLineActivity_ViewBinding<T extends HeadLineActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener, since the activity keeps no field for this view.
   */
  private View titleLeftView;

  public HeadLineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.title_left_iv, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
