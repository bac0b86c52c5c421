/*
 * Wires the appraisal-result screen's fields to their views and clears them again on request. The
 * constructor looks up each view by resource id in source and stores it on the target activity.
 * Lookups go through Finder.findRequiredViewAsType, so a missing view or one of the wrong class
 * fails binding with a message naming the field. unbind reverses every assignment and may run only
 * once per instance.
 */
package com.selrinix.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.UploadImgView;
import com.selrinix.defineview.YsAppraiseView;

/**
 * Holds the activity whose fields are filled. The type parameter lets subclasses of
 * AppraiseResultActivity reuse the same binding.
 */
public class AppraiseResultActivity_ViewBinding<T extends AppraiseResultActivity> implements Unbinder {
  protected T target;

  /**
   * source is the object the views are searched in. The quoted string passed with each lookup only
   * labels the field in Butter Knife's error message.
   */
  public AppraiseResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view must exist under its id and match the given class, or Butter Knife throws here and
    // the remaining fields stay unset.
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mYsAppraiseView = finder.findRequiredViewAsType(source, R.id.ys_appraise_view, "field 'mYsAppraiseView'", YsAppraiseView.class);
    target.mPjTopHintTv = finder.findRequiredViewAsType(source, R.id.pj_top_hint_tv, "field 'mPjTopHintTv'", TextView.class);
    // The same YsAppraiseView class is bound to six distinct ids, and each is paired with its own
    // hint TextView.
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
    target.mContentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mUploadimgview = finder.findRequiredViewAsType(source, R.id.uploadimgview, "field 'mUploadimgview'", UploadImgView.class);
  }

  /**
   * Nulls every field set in the constructor, in the same order, so the activity no longer holds
   * these views.
   */
  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mYsAppraiseView = null;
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
    target.mContentTv = null;
    target.mUploadimgview = null;

    // Dropping the reference marks this binding as spent and lets the activity be collected
    // independently of it.
    this.target = null;
  }
}
