/*
 * Connects BabyRecordActivity's view fields to its layout and routes eleven clickable views to the
 * single onViewClicked handler. The constructor looks up each view by id, casts it into the
 * matching target field and, for clickable views, keeps its own reference and installs a
 * debouncing click listener. unbind reverses this: it nulls every target field, detaches each
 * listener, then drops the target, so a second unbind throws. The binding owns only the listener
 * references; the views themselves belong to the activity's layout.
 */
package com.selrinix.baby;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

public class BabyRecordActivity_ViewBinding<T extends BabyRecordActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the "already cleared" marker.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the target's
   * fields are nulled.
   */
  private View viewWnIv;

  private View viewCcIv;

  private View viewSmIv;

  private View viewWnTitleLay;

  private View viewSmTitleLay;

  private View viewCcTitleLay;

  private View viewBabyLay;

  private View viewTitleLeftIv;

  private View viewDiagnoseTitleLay;

  private View viewDiagnosePhoneTv;

  /**
   * right_tv has no field on the target, so this is the only reference to it.
   */
  private View viewRightTv;

  /**
   * A missing view or wrong type makes the lookup fail at once; each description string names the
   * field or method so the error says which binding broke.
   */
  public BabyRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, then kept for its
    // listener.
    View view;
    target.mAvatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mAvatarLayout = finder.findRequiredViewAsType(source, R.id.avatar_layout, "field 'mAvatarLayout'", RelativeLayout.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDaycountTv = finder.findRequiredViewAsType(source, R.id.daycount_tv, "field 'mDaycountTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.wn_iv, "field 'mWnIv' and method 'onViewClicked'");
    target.mWnIv = finder.castView(view, R.id.wn_iv, "field 'mWnIv'", ImageView.class);
    viewWnIv = view;
    // The debouncing listener suppresses repeat clicks in quick succession and passes the clicked
    // view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWnTv = finder.findRequiredViewAsType(source, R.id.wn_tv, "field 'mWnTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.cc_iv, "field 'mCcIv' and method 'onViewClicked'");
    target.mCcIv = finder.castView(view, R.id.cc_iv, "field 'mCcIv'", ImageView.class);
    viewCcIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCcTv = finder.findRequiredViewAsType(source, R.id.cc_tv, "field 'mCcTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.sm_iv, "field 'mSmIv' and method 'onViewClicked'");
    target.mSmIv = finder.castView(view, R.id.sm_iv, "field 'mSmIv'", ImageView.class);
    viewSmIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmTv = finder.findRequiredViewAsType(source, R.id.sm_tv, "field 'mSmTv'", TextView.class);
    target.mWnTitleIv = finder.findRequiredViewAsType(source, R.id.wn_title_iv, "field 'mWnTitleIv'", ImageView.class);
    target.mWnTitleTv = finder.findRequiredViewAsType(source, R.id.wn_title_tv, "field 'mWnTitleTv'", TextView.class);
    target.mWnDetailTv = finder.findRequiredViewAsType(source, R.id.wn_detail_tv, "field 'mWnDetailTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.wn_title_lay, "field 'mWnTitleLay' and method 'onViewClicked'");
    target.mWnTitleLay = finder.castView(view, R.id.wn_title_lay, "field 'mWnTitleLay'", RelativeLayout.class);
    viewWnTitleLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmTitleIv = finder.findRequiredViewAsType(source, R.id.sm_title_iv, "field 'mSmTitleIv'", ImageView.class);
    target.mSmTitleTv = finder.findRequiredViewAsType(source, R.id.sm_title_tv, "field 'mSmTitleTv'", TextView.class);
    target.mSmDetailTv = finder.findRequiredViewAsType(source, R.id.sm_detail_tv, "field 'mSmDetailTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.sm_title_lay, "field 'mSmTitleLay' and method 'onViewClicked'");
    target.mSmTitleLay = finder.castView(view, R.id.sm_title_lay, "field 'mSmTitleLay'", RelativeLayout.class);
    viewSmTitleLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCcTitleIv = finder.findRequiredViewAsType(source, R.id.cc_title_iv, "field 'mCcTitleIv'", ImageView.class);
    target.mCcTitleTv = finder.findRequiredViewAsType(source, R.id.cc_title_tv, "field 'mCcTitleTv'", TextView.class);
    target.mCcDetailTv = finder.findRequiredViewAsType(source, R.id.cc_detail_tv, "field 'mCcDetailTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.cc_title_lay, "field 'mCcTitleLay' and method 'onViewClicked'");
    target.mCcTitleLay = finder.castView(view, R.id.cc_title_lay, "field 'mCcTitleLay'", RelativeLayout.class);
    viewCcTitleLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.baby_lay, "field 'mBabyLay' and method 'onViewClicked'");
    target.mBabyLay = finder.castView(view, R.id.baby_lay, "field 'mBabyLay'", LinearLayout.class);
    viewBabyLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left_iv, "field 'mTitleLeftIv' and method 'onViewClicked'");
    target.mTitleLeftIv = finder.castView(view, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    viewTitleLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diagnose_title_lay, "field 'mDiagnoseTitleLay' and method 'onViewClicked'");
    target.mDiagnoseTitleLay = finder.castView(view, R.id.diagnose_title_lay, "field 'mDiagnoseTitleLay'", RelativeLayout.class);
    viewDiagnoseTitleLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diagnose_phone_tv, "field 'mDiagnosePhoneTv' and method 'onViewClicked'");
    target.mDiagnosePhoneTv = finder.castView(view, R.id.diagnose_phone_tv, "field 'mDiagnosePhoneTv'", TextView.class);
    viewDiagnosePhoneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click method is bound here, so the view is found without a cast or a field
    // assignment.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    viewRightTv = view;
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
    // Guards against a second call; without it the view fields below would already be null and the
    // listener removal would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from reaching views that no longer belong to a live
    // binding.
    target.mAvatarIv = null;
    target.mAvatarLayout = null;
    target.mNameTv = null;
    target.mDaycountTv = null;
    target.mWnIv = null;
    target.mWnTv = null;
    target.mCcIv = null;
    target.mCcTv = null;
    target.mSmIv = null;
    target.mSmTv = null;
    target.mWnTitleIv = null;
    target.mWnTitleTv = null;
    target.mWnDetailTv = null;
    target.mWnTitleLay = null;
    target.mSmTitleIv = null;
    target.mSmTitleTv = null;
    target.mSmDetailTv = null;
    target.mSmTitleLay = null;
    target.mCcTitleIv = null;
    target.mCcTitleTv = null;
    target.mCcDetailTv = null;
    target.mCcTitleLay = null;
    target.mRootLayout = null;
    target.mBabyLay = null;
    target.mTitleLeftIv = null;
    target.mDiagnoseTitleLay = null;
    target.mDiagnosePhoneTv = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the target.
    viewWnIv.setOnClickListener(null);
    viewWnIv = null;
    viewCcIv.setOnClickListener(null);
    viewCcIv = null;
    viewSmIv.setOnClickListener(null);
    viewSmIv = null;
    viewWnTitleLay.setOnClickListener(null);
    viewWnTitleLay = null;
    viewSmTitleLay.setOnClickListener(null);
    viewSmTitleLay = null;
    viewCcTitleLay.setOnClickListener(null);
    viewCcTitleLay = null;
    viewBabyLay.setOnClickListener(null);
    viewBabyLay = null;
    viewTitleLeftIv.setOnClickListener(null);
    viewTitleLeftIv = null;
    viewDiagnoseTitleLay.setOnClickListener(null);
    viewDiagnoseTitleLay = null;
    viewDiagnosePhoneTv.setOnClickListener(null);
    viewDiagnosePhoneTv = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    // Cleared last, after all fields and listeners, so any later unbind hits the guard.
    this.target = null;
  }
}
