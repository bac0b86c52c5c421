/*
 * Looks up the six views that ToolsBcActivity uses from a source through the Finder, stores them
 * in the activity's fields, and sends clicks on the week row to the activity's onViewClicked.
 * unbind reverses this. It nulls the fields, removes the click listener and drops the target. A
 * binding can therefore be released once, and a second call throws.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.FlowLayout;

public class ToolsBcActivity_ViewBinding<T extends ToolsBcActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's own field for
   * this view has been cleared.
   */
  private View weekLayView;

  public ToolsBcActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mWeekTv = finder.findRequiredViewAsType(source, R.id.week_tv, "field 'mWeekTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.week_lay, "field 'mWeekLay' and method 'onViewClicked'");
    target.mWeekLay = finder.castView(view, R.id.week_lay, "field 'mWeekLay'", LinearLayout.class);
    weekLayView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mPartParentLay = finder.findRequiredViewAsType(source, R.id.part_parent_lay, "field 'mPartParentLay'", LinearLayout.class);
    target.mBcLay = finder.findRequiredViewAsType(source, R.id.bc_lay, "field 'mBcLay'", LinearLayout.class);
    target.mXcflowLayout = finder.findRequiredViewAsType(source, R.id.xcflowLayout, "field 'mXcflowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mWeekTv = null;
    target.mWeekLay = null;
    target.mPartParentLay = null;
    target.mBcLay = null;
    target.mXcflowLayout = null;

    // The listener is removed before the reference is dropped; otherwise the row would keep
    // calling into the unbound activity.
    weekLayView.setOnClickListener(null);
    weekLayView = null;

    this.target = null;
  }
}
