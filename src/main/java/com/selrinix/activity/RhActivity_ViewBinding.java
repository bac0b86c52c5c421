/*
 * Fills RhActivity's bound fields by looking up each id in the source through ButterKnife's
 * Finder, and routes commit-button clicks to onViewClicked. unbind undoes this: it nulls all six
 * bound fields, removes the click listener and drops the target, so a second unbind throws
 * IllegalStateException. The lookups are required lookups, so a layout without one of these ids
 * fails when binding happens, not on first use.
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

public class RhActivity_ViewBinding<T extends RhActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View commitView;

  public RhActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mContentLay = finder.findRequiredViewAsType(source, R.id.content_lay, "field 'mContentLay'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.commit_bt, "field 'mCommitBt' and method 'onViewClicked'");
    target.mCommitBt = finder.castView(view, R.id.commit_bt, "field 'mCommitBt'", Button.class);
    commitView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHintTv = finder.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mLhcheckoverLay = finder.findRequiredViewAsType(source, R.id.lhcheckover_lay, "field 'mLhcheckoverLay'", LinearLayout.class);
    target.mFlowLay = finder.findRequiredViewAsType(source, R.id.flow_lay, "field 'mFlowLay'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentLay = null;
    target.mCommitBt = null;
    target.mHintTv = null;
    target.mTop = null;
    target.mLhcheckoverLay = null;
    target.mFlowLay = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
