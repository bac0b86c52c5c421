/*
 * Binds the date screen's title, date text, date row and commit button from a source into the
 * activity's fields. It hooks the date row and the commit button to the activity's single
 * onViewClicked(View), which tells them apart by the view passed in. unbind clears those fields
 * and both listeners, then nulls target so a repeated unbind throws.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class ToolsYcqjsActivity_ViewBinding<T extends ToolsYcqjsActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so unbind can remove their listeners from the same objects.
   */
  private View dateLayView;

  private View commitBtView;

  public ToolsYcqjsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mDateTv = finder.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    View view = finder.findRequiredView(source, R.id.date_lay, "field 'mDateLay' and method 'onViewClicked'");
    target.mDateLay = finder.castView(view, R.id.date_lay, "field 'mDateLay'", LinearLayout.class);
    dateLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id to choose between picking a
        // date and submitting.
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second clickable view only after the first is stored in
    // dateLayView.
    view = finder.findRequiredView(source, R.id.commit_bt, "field 'mCommitBt' and method 'onViewClicked'");
    target.mCommitBt = finder.castView(view, R.id.commit_bt, "field 'mCommitBt'", Button.class);
    commitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mDateTv = null;
    target.mDateLay = null;
    target.mCommitBt = null;

    dateLayView.setOnClickListener(null);
    dateLayView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;

    this.target = null;
  }
}
