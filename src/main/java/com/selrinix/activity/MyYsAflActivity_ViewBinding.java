/*
 * Generated ButterKnife binding that fills the view fields of a MyYsAflActivity from its layout
 * and wires the record row, refuse button and agree button to the activity's onViewClicked. The
 * constructor does all lookups at once, and unbind later reverses them by nulling the fields and
 * detaching the click listeners. The three clickable views are kept in private fields so unbind
 * can reach them after the activity's own references are cleared.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

/**
 * T may be any subclass of MyYsAflActivity, so a subclass can reuse these bindings.
 */
public class MyYsAflActivity_ViewBinding<T extends MyYsAflActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the activity's mRecordLay field is nulled
   * separately.
   */
  private View recordLayView;

  private View refuseBtView;

  private View agreeBtView;

  /**
   * Each findRequiredViewAsType lookup throws if the id is missing from the layout or the view has
   * a different type, so a layout edit that drops one of these ids fails here rather than later
   * with a null field.
   */
  public MyYsAflActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mAvatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mShopTv = finder.findRequiredViewAsType(source, R.id.shop_tv, "field 'mShopTv'", TextView.class);
    target.mStatusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mCurrentstimeTv = finder.findRequiredViewAsType(source, R.id.currentstime_tv, "field 'mCurrentstimeTv'", TextView.class);
    target.mBegintimeTv = finder.findRequiredViewAsType(source, R.id.begintime_tv, "field 'mBegintimeTv'", TextView.class);
    target.mEndtimeTv = finder.findRequiredViewAsType(source, R.id.endtime_tv, "field 'mEndtimeTv'", TextView.class);
    target.mYsAvatarLay = finder.findRequiredViewAsType(source, R.id.ys_avatar_lay, "field 'mYsAvatarLay'", LinearLayout.class);
    target.mAflTypeTv = finder.findRequiredViewAsType(source, R.id.afl_type_tv, "field 'mAflTypeTv'", TextView.class);
    target.mAflBegintimeTv = finder.findRequiredViewAsType(source, R.id.afl_begintime_tv, "field 'mAflBegintimeTv'", TextView.class);
    target.mAflEndtimeTv = finder.findRequiredViewAsType(source, R.id.afl_endtime_tv, "field 'mAflEndtimeTv'", TextView.class);
    target.mAflDaysTv = finder.findRequiredViewAsType(source, R.id.afl_days_tv, "field 'mAflDaysTv'", TextView.class);
    target.mAflCauseTv = finder.findRequiredViewAsType(source, R.id.afl_cause_tv, "field 'mAflCauseTv'", TextView.class);
    target.mAflRecordTv = finder.findRequiredViewAsType(source, R.id.afl_record_tv, "field 'mAflRecordTv'", TextView.class);
    // Clickable views are found untyped first, then cast, so the same View object can be stored
    // both in the activity field and in the private field used for listener removal.
    view = finder.findRequiredView(source, R.id.record_lay, "field 'mRecordLay' and method 'onViewClicked'");
    target.mRecordLay = finder.castView(view, R.id.record_lay, "field 'mRecordLay'", RelativeLayout.class);
    recordLayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all three views forward to the same
    // target.onViewClicked, which receives the clicked view and can tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refuse_bt, "field 'mRefuseBt' and method 'onViewClicked'");
    target.mRefuseBt = finder.castView(view, R.id.refuse_bt, "field 'mRefuseBt'", Button.class);
    refuseBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agree_bt, "field 'mAgreeBt' and method 'onViewClicked'");
    target.mAgreeBt = finder.castView(view, R.id.agree_bt, "field 'mAgreeBt'", Button.class);
    agreeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusHintTv = finder.findRequiredViewAsType(source, R.id.status_hint_tv, "field 'mStatusHintTv'", TextView.class);
  }

  /**
   * Must be called at most once per binding; it releases every view reference so the activity's
   * views are not held after it ends.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mShopTv = null;
    target.mStatusTv = null;
    target.mCurrentstimeTv = null;
    target.mBegintimeTv = null;
    target.mEndtimeTv = null;
    target.mYsAvatarLay = null;
    target.mAflTypeTv = null;
    target.mAflBegintimeTv = null;
    target.mAflEndtimeTv = null;
    target.mAflDaysTv = null;
    target.mAflCauseTv = null;
    target.mAflRecordTv = null;
    target.mRecordLay = null;
    target.mRefuseBt = null;
    target.mAgreeBt = null;
    target.mStatusHintTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    recordLayView.setOnClickListener(null);
    recordLayView = null;
    refuseBtView.setOnClickListener(null);
    refuseBtView = null;
    agreeBtView.setOnClickListener(null);
    agreeBtView = null;

    // Clearing target last is what makes the guard above detect a repeated unbind.
    this.target = null;
  }
}
