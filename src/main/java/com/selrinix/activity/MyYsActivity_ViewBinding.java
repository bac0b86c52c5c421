package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;

/**
 * Wires the MyYsActivity layout into the activity's fields and click handling, then undoes that
 * wiring. The constructor looks up each view by id in source through the Finder and stores a typed
 * reference on target. For eight clickable views it also keeps a private copy of the view and
 * attaches a debouncing listener that forwards the click to target.onClick. unbind may run only
 * once after construction: it nulls the target's view fields, detaches the eight listeners and
 * clears target, and a second call throws.
 */
public class MyYsActivity_ViewBinding<T extends MyYsActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clickable views. unbind uses them to detach listeners after the target's
   * own fields are nulled. right_iv has no target field, so viewRightIv is the only reference to
   * it.
   */
  private View viewFirstBt;

  private View viewSecondBt;

  private View viewThirdBt;

  private View viewYsAvatarLay;

  private View viewRhStatusLay;

  private View viewLhStatusLay;

  private View viewAflLay;

  private View viewRightIv;

  /**
   * Every lookup is a required one, so a missing id or a view of the wrong type fails here instead
   * of leaving a null field. Each description string names the field and method for that failure
   * message.
   */
  public MyYsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable view: it is found once, cast into the target field, saved
    // privately, then given its listener.
    View view;
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.avatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.shopTv = finder.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    // first_bt, second_bt and third_bt all call the same target.onClick, which has to tell them
    // apart by the view it receives.
    view = finder.findRequiredView(source, R.id.first_bt, "field 'firstBt' and method 'onClick'");
    target.firstBt = finder.castView(view, R.id.first_bt, "field 'firstBt'", TextView.class);
    viewFirstBt = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not reach
    // onClick twice; the clicked view is passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.second_bt, "field 'secondBt' and method 'onClick'");
    target.secondBt = finder.castView(view, R.id.second_bt, "field 'secondBt'", TextView.class);
    viewSecondBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.third_bt, "field 'thirdBt' and method 'onClick'");
    target.thirdBt = finder.castView(view, R.id.third_bt, "field 'thirdBt'", TextView.class);
    viewThirdBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stepLay = finder.findRequiredViewAsType(source, R.id.step_lay, "field 'stepLay'", LinearLayout.class);
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.xyHintIv = finder.findRequiredViewAsType(source, R.id.xy_hint_iv, "field 'xyHintIv'", ImageView.class);
    target.xyHintTv = finder.findRequiredViewAsType(source, R.id.xy_hint_tv, "field 'xyHintTv'", TextView.class);
    target.xyHintCanceliv = finder.findRequiredViewAsType(source, R.id.xy_hint_canceliv, "field 'xyHintCanceliv'", ImageView.class);
    target.xyHintLay = finder.findRequiredViewAsType(source, R.id.xy_hint_lay, "field 'xyHintLay'", RelativeLayout.class);
    // The field name ys_avatar_lay is kept exactly as the activity declares it, underscores
    // included.
    view = finder.findRequiredView(source, R.id.ys_avatar_lay, "field 'ys_avatar_lay' and method 'onClick'");
    target.ys_avatar_lay = finder.castView(view, R.id.ys_avatar_lay, "field 'ys_avatar_lay'", LinearLayout.class);
    viewYsAvatarLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRhStatusTv is a plain field with no listener; only the enclosing rh_status_lay reacts to
    // clicks.
    target.mRhStatusTv = finder.findRequiredViewAsType(source, R.id.rh_status_tv, "field 'mRhStatusTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.rh_status_lay, "field 'mRhStatusLay' and method 'onClick'");
    target.mRhStatusLay = finder.castView(view, R.id.rh_status_lay, "field 'mRhStatusLay'", LinearLayout.class);
    viewRhStatusLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLhTimeTv = finder.findRequiredViewAsType(source, R.id.lh_time_tv, "field 'mLhTimeTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.lh_status_lay, "field 'mLhStatusLay' and method 'onClick'");
    target.mLhStatusLay = finder.castView(view, R.id.lh_status_lay, "field 'mLhStatusLay'", LinearLayout.class);
    viewLhStatusLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRhlhLay = finder.findRequiredViewAsType(source, R.id.rhlh_lay, "field 'mRhlhLay'", LinearLayout.class);
    target.mStatusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mStatusHintTv = finder.findRequiredViewAsType(source, R.id.status_hint_tv, "field 'mStatusHintTv'", TextView.class);
    target.mCurrentstimeTv = finder.findRequiredViewAsType(source, R.id.currentstime_tv, "field 'mCurrentstimeTv'", TextView.class);
    target.mBegintimeTv = finder.findRequiredViewAsType(source, R.id.begintime_tv, "field 'mBegintimeTv'", TextView.class);
    target.mEndtimeTv = finder.findRequiredViewAsType(source, R.id.endtime_tv, "field 'mEndtimeTv'", TextView.class);
    target.mAflIv = finder.findRequiredViewAsType(source, R.id.afl_iv, "field 'mAflIv'", ImageView.class);
    target.mAflTitleTv = finder.findRequiredViewAsType(source, R.id.afl_title_tv, "field 'mAflTitleTv'", TextView.class);
    target.mAflTimeTv = finder.findRequiredViewAsType(source, R.id.afl_time_tv, "field 'mAflTimeTv'", TextView.class);
    target.mAflArrowIv = finder.findRequiredViewAsType(source, R.id.afl_arrow_iv, "field 'mAflArrowIv'", ImageView.class);
    target.mAflStatusTv = finder.findRequiredViewAsType(source, R.id.afl_status_tv, "field 'mAflStatusTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.afl_lay, "field 'mAflLay' and method 'onClick'");
    target.mAflLay = finder.castView(view, R.id.afl_lay, "field 'mAflLay'", RelativeLayout.class);
    viewAflLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_iv is bound only for its click. The activity has no field for it, so the found view is
    // never cast.
    view = finder.findRequiredView(source, R.id.right_iv, "method 'onClick'");
    viewRightIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws here instead of
    // dereferencing cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's view fields drops the activity's references into the view tree.
    target.top = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.shopTv = null;
    target.firstBt = null;
    target.secondBt = null;
    target.thirdBt = null;
    target.stepLay = null;
    target.scrollview = null;
    target.contentLayout = null;
    target.listPullLayout = null;
    target.xyHintIv = null;
    target.xyHintTv = null;
    target.xyHintCanceliv = null;
    target.xyHintLay = null;
    target.ys_avatar_lay = null;
    target.mRhStatusTv = null;
    target.mRhStatusLay = null;
    target.mLhTimeTv = null;
    target.mLhStatusLay = null;
    target.mRhlhLay = null;
    target.mStatusTv = null;
    target.mStatusHintTv = null;
    target.mCurrentstimeTv = null;
    target.mBegintimeTv = null;
    target.mEndtimeTv = null;
    target.mAflIv = null;
    target.mAflTitleTv = null;
    target.mAflTimeTv = null;
    target.mAflArrowIv = null;
    target.mAflStatusTv = null;
    target.mAflLay = null;

    // Each listener is removed before its private reference is dropped, so the views no longer
    // hold anonymous listeners that capture target.
    viewFirstBt.setOnClickListener(null);
    viewFirstBt = null;
    viewSecondBt.setOnClickListener(null);
    viewSecondBt = null;
    viewThirdBt.setOnClickListener(null);
    viewThirdBt = null;
    viewYsAvatarLay.setOnClickListener(null);
    viewYsAvatarLay = null;
    viewRhStatusLay.setOnClickListener(null);
    viewRhStatusLay = null;
    viewLhStatusLay.setOnClickListener(null);
    viewLhStatusLay = null;
    viewAflLay.setOnClickListener(null);
    viewAflLay = null;
    viewRightIv.setOnClickListener(null);
    viewRightIv = null;

    // Clearing target last is what the guard at the top of unbind checks on a second call.
    this.target = null;
  }
}
