/*
 * Fills every @BindView field of an AppraiseActivity from source and routes clicks on appraise_tv
 * to its onClick. The binding keeps the activity and the clicked view so unbind can null the
 * fields and detach the listener. A second unbind is refused.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.UploadImgView;
import com.selrinix.defineview.YsAppraiseView;

public class AppraiseActivity_ViewBinding<T extends AppraiseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View appraiseClickView;

  public AppraiseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.ysAppraiseView = finder.findRequiredViewAsType(source, R.id.ys_appraise_view, "field 'ysAppraiseView'", YsAppraiseView.class);
    target.contentEt = finder.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    View view;
    // appraise_tv is looked up once as a plain View because it serves both the appraiseTv field
    // and the click handler. castView then checks that it is a TextView.
    view = finder.findRequiredView(source, R.id.appraise_tv, "field 'appraiseTv' and method 'onClick'");
    target.appraiseTv = finder.castView(view, R.id.appraise_tv, "field 'appraiseTv'", TextView.class);
    appraiseClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after an
    // accepted one, so a quick double tap does not start two upload runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter so this anonymous listener can capture it.
        target.onClick();
      }
    });
    target.uploadimgview = finder.findRequiredViewAsType(source, R.id.uploadimgview, "field 'uploadimgview'", UploadImgView.class);
    target.mPjTopHintTv = finder.findRequiredViewAsType(source, R.id.pj_top_hint_tv, "field 'mPjTopHintTv'", TextView.class);
    target.mPjZyjnView = finder.findRequiredViewAsType(source, R.id.pj_zyjn_view, "field 'mPjZyjnView'", YsAppraiseView.class);
    target.mPjZyjnHintTv = finder.findRequiredViewAsType(source, R.id.pj_zyjn_hint_tv, "field 'mPjZyjnHintTv'", TextView.class);
    target.mPjZrxView = finder.findRequiredViewAsType(source, R.id.pj_zrx_view, "field 'mPjZrxView'", YsAppraiseView.class);
    target.mPjZrxHintTv = finder.findRequiredViewAsType(source, R.id.pj_zrx_hint_tv, "field 'mPjZrxHintTv'", TextView.class);
    target.mPjFutdView = finder.findRequiredViewAsType(source, R.id.pj_futd_view, "field 'mPjFutdView'", YsAppraiseView.class);
    target.mPjFutdHintTv = finder.findRequiredViewAsType(source, R.id.pj_futd_hint_tv, "field 'mPjFutdHintTv'", TextView.class);
    target.mPjGtxcView = finder.findRequiredViewAsType(source, R.id.pj_gtxc_view, "field 'mPjGtxcView'", YsAppraiseView.class);
    target.mPjGtxcHintTv = finder.findRequiredViewAsType(source, R.id.pj_gtxc_hint_tv, "field 'mPjGtxcHintTv'", TextView.class);
    target.mPjWsxgView = finder.findRequiredViewAsType(source, R.id.pj_wsxg_view, "field 'mPjWsxgView'", YsAppraiseView.class);
    target.mPjWsxgHintTv = finder.findRequiredViewAsType(source, R.id.pj_wsxg_hint_tv, "field 'mPjWsxgHintTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.ysAppraiseView = null;
    target.contentEt = null;
    target.appraiseTv = null;
    target.uploadimgview = null;
    target.mPjTopHintTv = null;
    target.mPjZyjnView = null;
    target.mPjZyjnHintTv = null;
    target.mPjZrxView = null;
    target.mPjZrxHintTv = null;
    target.mPjFutdView = null;
    target.mPjFutdHintTv = null;
    target.mPjGtxcView = null;
    target.mPjGtxcHintTv = null;
    target.mPjWsxgView = null;
    target.mPjWsxgHintTv = null;

    // Removing the listener drops its hold on the activity along with the field references above.
    appraiseClickView.setOnClickListener(null);
    appraiseClickView = null;

    this.target = null;
  }
}
