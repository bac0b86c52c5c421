/*
 * Wires DiagnoseActivity's annotated fields to views in its layout and routes clicks on yuyue_tv
 * to onViewClicked through ButterKnife's debouncing listener; unbind reverses all of it. Every
 * lookup is required, so a layout missing one of these ids fails at bind time rather than leaving
 * a null field.
 */
package com.selrinix.baby;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;

public class DiagnoseActivity_ViewBinding<T extends DiagnoseActivity> implements Unbinder {
  protected T target;

  private View yuyueView;

  public DiagnoseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    view = finder.findRequiredView(source, R.id.yuyue_tv, "field 'mYuyueTv' and method 'onViewClicked'");
    target.mYuyueTv = finder.castView(view, R.id.yuyue_tv, "field 'mYuyueTv'", TextView.class);
    // Kept separately so unbind can detach the click listener after the target's fields are
    // cleared.
    yuyueView = view;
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
    // target doubles as the bound flag, so a second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.listPullLayout = null;
    target.mYuyueTv = null;

    yuyueView.setOnClickListener(null);
    yuyueView = null;

    this.target = null;
  }
}
