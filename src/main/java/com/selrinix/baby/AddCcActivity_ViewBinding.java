/*
 * Butter Knife binding for AddCcActivity. The constructor looks up each view by id in source
 * through the Finder and stores it in the activity's matching field. For the thirteen clickable
 * views, it also installs a DebouncingOnClickListener that forwards to onViewClicked and keeps the
 * view here so unbind can detach it. unbind clears the activity's fields, removes the listeners
 * and drops target. It can run once; a second call throws IllegalStateException.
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

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class AddCcActivity_ViewBinding<T extends AddCcActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * The clickable views are held only so unbind can remove their listeners. right_tv has no
   * activity field, so viewRightTv is its only reference here.
   */
  private View viewZcTv;

  private View viewRedLay;

  private View viewYellowLay;

  private View viewLcTv;

  private View viewGyTv;

  private View viewHxTv;

  private View viewGreenLay;

  private View viewSyTv;

  private View viewAddBt;

  private View viewTimeLay;

  private View viewBrownLay;

  private View viewRightTv;

  private View viewBlackLay;

  public AddCcActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the field, cached, then
    // given a listener.
    View view;
    // The required lookups throw if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.time_lay, "field 'mTimeLay' and method 'onViewClicked'");
    target.mTimeLay = finder.castView(view, R.id.time_lay, "field 'mTimeLay'", LinearLayout.class);
    viewTimeLay = view;
    // Butter Knife's debouncing listener drops further clicks until its reset runs, which keeps a
    // quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zc_tv, "field 'mZcTv' and method 'onViewClicked'");
    target.mZcTv = finder.castView(view, R.id.zc_tv, "field 'mZcTv'", TextView.class);
    viewZcTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lc_tv, "field 'mLcTv' and method 'onViewClicked'");
    target.mLcTv = finder.castView(view, R.id.lc_tv, "field 'mLcTv'", TextView.class);
    viewLcTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sy_tv, "field 'mSyTv' and method 'onViewClicked'");
    target.mSyTv = finder.castView(view, R.id.sy_tv, "field 'mSyTv'", TextView.class);
    viewSyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gy_tv, "field 'mGyTv' and method 'onViewClicked'");
    target.mGyTv = finder.castView(view, R.id.gy_tv, "field 'mGyTv'", TextView.class);
    viewGyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hx_tv, "field 'mHxTv' and method 'onViewClicked'");
    target.mHxTv = finder.castView(view, R.id.hx_tv, "field 'mHxTv'", TextView.class);
    viewHxTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGreenGou = finder.findRequiredViewAsType(source, R.id.green_gou, "field 'mGreenGou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.green_lay, "field 'mGreenLay' and method 'onViewClicked'");
    target.mGreenLay = finder.castView(view, R.id.green_lay, "field 'mGreenLay'", LinearLayout.class);
    viewGreenLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYellowGou = finder.findRequiredViewAsType(source, R.id.yellow_gou, "field 'mYellowGou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.yellow_lay, "field 'mYellowLay' and method 'onViewClicked'");
    target.mYellowLay = finder.castView(view, R.id.yellow_lay, "field 'mYellowLay'", LinearLayout.class);
    viewYellowLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBrownGou = finder.findRequiredViewAsType(source, R.id.brown_gou, "field 'mBrownGou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.brown_lay, "field 'mBrownLay' and method 'onViewClicked'");
    target.mBrownLay = finder.castView(view, R.id.brown_lay, "field 'mBrownLay'", LinearLayout.class);
    viewBrownLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRedGou = finder.findRequiredViewAsType(source, R.id.red_gou, "field 'mRedGou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.red_lay, "field 'mRedLay' and method 'onViewClicked'");
    target.mRedLay = finder.castView(view, R.id.red_lay, "field 'mRedLay'", LinearLayout.class);
    viewRedLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBlackGou = finder.findRequiredViewAsType(source, R.id.black_gou, "field 'mBlackGou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.black_lay, "field 'mBlackLay' and method 'onViewClicked'");
    target.mBlackLay = finder.castView(view, R.id.black_lay, "field 'mBlackLay'", LinearLayout.class);
    viewBlackLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bt, "field 'mAddBt' and method 'onViewClicked'");
    target.mAddBt = finder.castView(view, R.id.add_bt, "field 'mAddBt'", Button.class);
    viewAddBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
    target.mCcIv = finder.findRequiredViewAsType(source, R.id.cc_iv, "field 'mCcIv'", ImageView.class);
    // right_tv only gets the click handler; the activity keeps no field for it.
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
    // A second unbind fails here instead of calling setOnClickListener on cached views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any access to these fields in the activity sees null rather than a view.
    target.mTop = null;
    target.mTimeTv = null;
    target.mTimeLay = null;
    target.mZcTv = null;
    target.mLcTv = null;
    target.mSyTv = null;
    target.mGyTv = null;
    target.mHxTv = null;
    target.mGreenGou = null;
    target.mGreenLay = null;
    target.mYellowGou = null;
    target.mYellowLay = null;
    target.mBrownGou = null;
    target.mBrownLay = null;
    target.mRedGou = null;
    target.mRedLay = null;
    target.mBlackGou = null;
    target.mBlackLay = null;
    target.mAddBt = null;
    target.mRootLayout = null;
    target.mCcIv = null;

    // Each listener captures target, so detaching them removes the views' references back to the
    // activity.
    viewTimeLay.setOnClickListener(null);
    viewTimeLay = null;
    viewZcTv.setOnClickListener(null);
    viewZcTv = null;
    viewLcTv.setOnClickListener(null);
    viewLcTv = null;
    viewSyTv.setOnClickListener(null);
    viewSyTv = null;
    viewGyTv.setOnClickListener(null);
    viewGyTv = null;
    viewHxTv.setOnClickListener(null);
    viewHxTv = null;
    viewGreenLay.setOnClickListener(null);
    viewGreenLay = null;
    viewYellowLay.setOnClickListener(null);
    viewYellowLay = null;
    viewBrownLay.setOnClickListener(null);
    viewBrownLay = null;
    viewRedLay.setOnClickListener(null);
    viewRedLay = null;
    viewBlackLay.setOnClickListener(null);
    viewBlackLay = null;
    viewAddBt.setOnClickListener(null);
    viewAddBt = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
