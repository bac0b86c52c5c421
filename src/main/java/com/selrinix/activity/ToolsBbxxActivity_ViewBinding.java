/*
 * Binds ToolsBbxxActivity's views by looking up each field by id in the source and casting it to
 * its declared type. The two picker rows and the commit button get click listeners that forward to
 * onViewClicked. Those three views are also kept in private fields so that unbind can detach their
 * listeners after nulling the target's fields. unbind works once, and afterwards the binding holds
 * no target.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class ToolsBbxxActivity_ViewBinding<T extends ToolsBbxxActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewXxNdLay;

  private View viewXxPodLay;

  private View viewCommitBt;

  public ToolsBbxxActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If a view is missing or has another type, ButterKnife throws, and the message names the
    // field given in this string.
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mNdArrow = finder.findRequiredViewAsType(source, R.id.nd_arrow, "field 'mNdArrow'", ImageView.class);
    target.mNdHintTv = finder.findRequiredViewAsType(source, R.id.nd_hint_tv, "field 'mNdHintTv'", TextView.class);
    target.mNdxxTv = finder.findRequiredViewAsType(source, R.id.ndxx_tv, "field 'mNdxxTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.xx_nd_lay, "field 'mXxNdLay' and method 'onViewClicked'");
    target.mXxNdLay = finder.castView(view, R.id.xx_nd_lay, "field 'mXxNdLay'", RelativeLayout.class);
    viewXxNdLay = view;
    // DebouncingOnClickListener ignores further clicks that arrive before its reset runs, so a
    // fast double tap opens one dialog or sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPodArrow = finder.findRequiredViewAsType(source, R.id.pod_arrow, "field 'mPodArrow'", ImageView.class);
    target.mPodHintTv = finder.findRequiredViewAsType(source, R.id.pod_hint_tv, "field 'mPodHintTv'", TextView.class);
    target.mPodxxTv = finder.findRequiredViewAsType(source, R.id.podxx_tv, "field 'mPodxxTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.commit_bt, "field 'mCommitBt' and method 'onViewClicked'");
    target.mCommitBt = finder.castView(view, R.id.commit_bt, "field 'mCommitBt'", Button.class);
    viewCommitBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xx_pod_lay, "field 'mXxPodLay' and method 'onViewClicked'");
    target.mXxPodLay = finder.castView(view, R.id.xx_pod_lay, "field 'mXxPodLay'", RelativeLayout.class);
    viewXxPodLay = view;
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
    // A second call finds target null, because the last step below clears it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mNdArrow = null;
    target.mNdHintTv = null;
    target.mNdxxTv = null;
    target.mXxNdLay = null;
    target.mPodArrow = null;
    target.mPodHintTv = null;
    target.mPodxxTv = null;
    target.mCommitBt = null;
    target.mXxPodLay = null;

    viewXxNdLay.setOnClickListener(null);
    viewXxNdLay = null;
    viewCommitBt.setOnClickListener(null);
    viewCommitBt = null;
    viewXxPodLay.setOnClickListener(null);
    viewXxPodLay = null;

    this.target = null;
  }
}
