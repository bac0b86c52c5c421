/*
 * Wires AddWnActivity's layout views into the activity's fields and sends clicks on nine of those
 * views to the activity's single onViewClicked method, which tells them apart by the view passed
 * in. The constructor looks up each view in source through the Finder and casts it to the field's
 * type. It also keeps each clickable view in a private field here. unbind reverses all of this: it
 * clears the activity's fields, detaches every listener from the kept views and drops the target,
 * so it can succeed only once per binding.
 */
package com.selrinix.baby;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.qqtheme.framework.widget.WheelView;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class AddWnActivity_ViewBinding<T extends AddWnActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null at the end, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Each of these private fields holds a view that was given a click listener and is kept only so
   * unbind can remove that listener; the activity's own field for the view is cleared separately.
   */
  private View babyFeedMeLayView;

  private View babyFeedCupLayView;

  private View timeLayView;

  private View addBtView;

  private View bottleBreastView;

  private View bottleMilkView;

  private View selfleftTvView;

  private View selfrightTvView;

  private View rightTvView;

  /**
   * Runs every lookup at once. If a required id is not found in source, the Finder throws with the
   * quoted field and method text in its message, so a layout missing one of these ids fails here
   * rather than later at a null field.
   */
  public AddWnActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mBabyFeedMeIv = finder.findRequiredViewAsType(source, R.id.baby_feed_me_iv, "field 'mBabyFeedMeIv'", ImageView.class);
    target.mBabyFeedMeTv = finder.findRequiredViewAsType(source, R.id.baby_feed_me_tv, "field 'mBabyFeedMeTv'", TextView.class);
    // A view that needs both a field and a click handler is found once as a plain View and then
    // cast, so the field and the listener share the same instance.
    view = finder.findRequiredView(source, R.id.baby_feed_me_lay, "field 'mBabyFeedMeLay' and method 'onViewClicked'");
    target.mBabyFeedMeLay = finder.castView(view, R.id.baby_feed_me_lay, "field 'mBabyFeedMeLay'", RelativeLayout.class);
    babyFeedMeLayView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBabyFeedCupIv = finder.findRequiredViewAsType(source, R.id.baby_feed_cup_iv, "field 'mBabyFeedCupIv'", ImageView.class);
    target.mBabyFeedCupTv = finder.findRequiredViewAsType(source, R.id.baby_feed_cup_tv, "field 'mBabyFeedCupTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.baby_feed_cup_lay, "field 'mBabyFeedCupLay' and method 'onViewClicked'");
    target.mBabyFeedCupLay = finder.castView(view, R.id.baby_feed_cup_lay, "field 'mBabyFeedCupLay'", RelativeLayout.class);
    babyFeedCupLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.time_lay, "field 'mTimeLay' and method 'onViewClicked'");
    target.mTimeLay = finder.castView(view, R.id.time_lay, "field 'mTimeLay'", LinearLayout.class);
    timeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftwheelview = finder.findRequiredViewAsType(source, R.id.leftwheelview, "field 'mLeftwheelview'", WheelView.class);
    target.mRightwheelview = finder.findRequiredViewAsType(source, R.id.rightwheelview, "field 'mRightwheelview'", WheelView.class);
    target.mFeedmeLay = finder.findRequiredViewAsType(source, R.id.feedme_lay, "field 'mFeedmeLay'", LinearLayout.class);
    target.mMlTv = finder.findRequiredViewAsType(source, R.id.ml_tv, "field 'mMlTv'", TextView.class);
    target.mWnlTv = finder.findRequiredViewAsType(source, R.id.wnl_tv, "field 'mWnlTv'", TextView.class);
    target.mWnlLay = finder.findRequiredViewAsType(source, R.id.wnl_lay, "field 'mWnlLay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.add_bt, "field 'mAddBt' and method 'onViewClicked'");
    target.mAddBt = finder.castView(view, R.id.add_bt, "field 'mAddBt'", Button.class);
    addBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.bottle_breast, "field 'mBottleBreast' and method 'onViewClicked'");
    target.mBottleBreast = finder.castView(view, R.id.bottle_breast, "field 'mBottleBreast'", TextView.class);
    bottleBreastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottle_milk, "field 'mBottleMilk' and method 'onViewClicked'");
    target.mBottleMilk = finder.castView(view, R.id.bottle_milk, "field 'mBottleMilk'", TextView.class);
    bottleMilkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottlewheelview = finder.findRequiredViewAsType(source, R.id.bottlewheelview, "field 'mBottlewheelview'", WheelView.class);
    target.mWaveProgressView = finder.findRequiredViewAsType(source, R.id.waveProgressView, "field 'mWaveProgressView'", WaveProgressView.class);
    view = finder.findRequiredView(source, R.id.selfleft_tv, "field 'mSelfleftTv' and method 'onViewClicked'");
    target.mSelfleftTv = finder.castView(view, R.id.selfleft_tv, "field 'mSelfleftTv'", TextView.class);
    selfleftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selfright_tv, "field 'mSelfrightTv' and method 'onViewClicked'");
    target.mSelfrightTv = finder.castView(view, R.id.selfright_tv, "field 'mSelfrightTv'", TextView.class);
    selfrightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFeedcupLay = finder.findRequiredViewAsType(source, R.id.feedcup_lay, "field 'mFeedcupLay'", LinearLayout.class);
    target.mLastdesTv = finder.findRequiredViewAsType(source, R.id.lastdes_tv, "field 'mLastdesTv'", TextView.class);
    target.mLeftwheelviewlay = finder.findRequiredViewAsType(source, R.id.leftwheelviewlay, "field 'mLeftwheelviewlay'", RelativeLayout.class);
    target.mRightwheelviewlay = finder.findRequiredViewAsType(source, R.id.rightwheelviewlay, "field 'mRightwheelviewlay'", RelativeLayout.class);
    // right_tv has no field in the activity and is looked up only to attach the click handler, so
    // unbind has no field to null for it but still clears its listener.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvView = view;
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
    // Throws on a second call, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, any activity code that touches these fields gets null.
    target.mTop = null;
    target.mBabyFeedMeIv = null;
    target.mBabyFeedMeTv = null;
    target.mBabyFeedMeLay = null;
    target.mBabyFeedCupIv = null;
    target.mBabyFeedCupTv = null;
    target.mBabyFeedCupLay = null;
    target.mTimeTv = null;
    target.mTimeLay = null;
    target.mLeftwheelview = null;
    target.mRightwheelview = null;
    target.mFeedmeLay = null;
    target.mMlTv = null;
    target.mWnlTv = null;
    target.mWnlLay = null;
    target.mAddBt = null;
    target.mRootLayout = null;
    target.mBottleBreast = null;
    target.mBottleMilk = null;
    target.mBottlewheelview = null;
    target.mWaveProgressView = null;
    target.mSelfleftTv = null;
    target.mSelfrightTv = null;
    target.mFeedcupLay = null;
    target.mLastdesTv = null;
    target.mLeftwheelviewlay = null;
    target.mRightwheelviewlay = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds through its captured target.
    babyFeedMeLayView.setOnClickListener(null);
    babyFeedMeLayView = null;
    babyFeedCupLayView.setOnClickListener(null);
    babyFeedCupLayView = null;
    timeLayView.setOnClickListener(null);
    timeLayView = null;
    addBtView.setOnClickListener(null);
    addBtView = null;
    bottleBreastView.setOnClickListener(null);
    bottleBreastView = null;
    bottleMilkView.setOnClickListener(null);
    bottleMilkView = null;
    selfleftTvView.setOnClickListener(null);
    selfleftTvView = null;
    selfrightTvView.setOnClickListener(null);
    selfrightTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    // Cleared last, after all the work that needs target; it is also the marker that the check at
    // the top reads.
    this.target = null;
  }
}
