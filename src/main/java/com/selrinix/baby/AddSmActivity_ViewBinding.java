/*
 * Fills AddSmActivity's view fields from the given source and sends clicks on the sleep row, wake
 * row, add button and right_tv to its onViewClicked. The constructor looks up every view as
 * required. unbind undoes this in a set order: it nulls the activity's fields, removes the four
 * listeners and finally clears target. Because target is cleared last, a second unbind call
 * throws.
 */
package com.selrinix.baby;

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

public class AddSmActivity_ViewBinding<T extends AddSmActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  protected T target;

  /**
   * The clickable views are kept in these fields so unbind can detach their listeners even after
   * the activity's fields are nulled.
   */
  private View sleepLayView;

  private View wakeLayView;

  private View addBtView;

  private View rightTvView;

  public AddSmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mSleepTv = finder.findRequiredViewAsType(source, R.id.sleep_tv, "field 'mSleepTv'", TextView.class);
    target.mSleepArrow = finder.findRequiredViewAsType(source, R.id.sleep_arrow, "field 'mSleepArrow'", ImageView.class);
    // The view is looked up first and cast afterwards, because the same view needs both a field
    // value and a click listener.
    view = finder.findRequiredView(source, R.id.sleep_lay, "field 'mSleepLay' and method 'onViewClicked'");
    target.mSleepLay = finder.castView(view, R.id.sleep_lay, "field 'mSleepLay'", RelativeLayout.class);
    sleepLayView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, which
    // keeps a double tap from opening two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWakeTv = finder.findRequiredViewAsType(source, R.id.wake_tv, "field 'mWakeTv'", TextView.class);
    target.mWakeArrow = finder.findRequiredViewAsType(source, R.id.wake_arrow, "field 'mWakeArrow'", ImageView.class);
    view = finder.findRequiredView(source, R.id.wake_lay, "field 'mWakeLay' and method 'onViewClicked'");
    target.mWakeLay = finder.castView(view, R.id.wake_lay, "field 'mWakeLay'", RelativeLayout.class);
    wakeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // right_tv gets only a click listener and no activity field, so unbind clears it only through
    // rightTvView.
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mSleepTv = null;
    target.mSleepArrow = null;
    target.mSleepLay = null;
    target.mWakeTv = null;
    target.mWakeArrow = null;
    target.mWakeLay = null;
    target.mAddBt = null;
    target.mRootLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    sleepLayView.setOnClickListener(null);
    sleepLayView = null;
    wakeLayView.setOnClickListener(null);
    wakeLayView = null;
    addBtView.setOnClickListener(null);
    addBtView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    this.target = null;
  }
}
