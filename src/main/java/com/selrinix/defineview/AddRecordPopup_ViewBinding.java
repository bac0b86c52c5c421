/*
 * Binds and clears the view fields of an AddRecordPopup for ButterKnife. The constructor looks up
 * each annotated id in source through the Finder and assigns the typed view to the matching field.
 * unbind later sets all of those fields to null and drops its reference to the popup. A binding
 * can be cleared only once.
 */
package com.selrinix.defineview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class AddRecordPopup_ViewBinding<T extends AddRecordPopup> implements Unbinder {
  /**
   * The popup whose fields were filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Works with any AddRecordPopup subtype, so the same binding serves subclasses that declare no
   * extra bound views.
   */
  public AddRecordPopup_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mRecordBgiv1 = finder.findRequiredViewAsType(source, R.id.record_bgiv1, "field 'mRecordBgiv1'", ImageView.class);
    target.mRecordBgiv2 = finder.findRequiredViewAsType(source, R.id.record_bgiv2, "field 'mRecordBgiv2'", ImageView.class);
    target.mContentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mSleepLay = finder.findRequiredViewAsType(source, R.id.sleep_lay, "field 'mSleepLay'", LinearLayout.class);
    target.mRecordBglay3 = finder.findRequiredViewAsType(source, R.id.record_bglay3, "field 'mRecordBglay3'", LinearLayout.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", LinearLayout.class);
    target.mContentLay = finder.findRequiredViewAsType(source, R.id.content_lay, "field 'mContentLay'", RelativeLayout.class);
    target.mFeedIv1 = finder.findRequiredViewAsType(source, R.id.feed_iv1, "field 'mFeedIv1'", ImageView.class);
    target.mFeedIv2 = finder.findRequiredViewAsType(source, R.id.feed_iv2, "field 'mFeedIv2'", ImageView.class);
    target.mFeedIv3 = finder.findRequiredViewAsType(source, R.id.feed_iv3, "field 'mFeedIv3'", ImageView.class);
    target.mFeedIv4 = finder.findRequiredViewAsType(source, R.id.feed_iv4, "field 'mFeedIv4'", ImageView.class);
    target.mFeedIv5 = finder.findRequiredViewAsType(source, R.id.feed_iv5, "field 'mFeedIv5'", ImageView.class);
    target.mFeedLay = finder.findRequiredViewAsType(source, R.id.feed_lay, "field 'mFeedLay'", LinearLayout.class);
    target.mSleepIv1 = finder.findRequiredViewAsType(source, R.id.sleep_iv1, "field 'mSleepIv1'", ImageView.class);
    target.mSleepIv2 = finder.findRequiredViewAsType(source, R.id.sleep_iv2, "field 'mSleepIv2'", ImageView.class);
    target.mShitIv1 = finder.findRequiredViewAsType(source, R.id.shit_iv1, "field 'mShitIv1'", ImageView.class);
    target.mShitLay = finder.findRequiredViewAsType(source, R.id.shit_lay, "field 'mShitLay'", LinearLayout.class);
  }

  /**
   * Nulls every field that the constructor assigned, so the popup stops holding those views.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordBgiv1 = null;
    target.mRecordBgiv2 = null;
    target.mContentTv = null;
    target.mSleepLay = null;
    target.mRecordBglay3 = null;
    target.mRootLay = null;
    target.mContentLay = null;
    target.mFeedIv1 = null;
    target.mFeedIv2 = null;
    target.mFeedIv3 = null;
    target.mFeedIv4 = null;
    target.mFeedIv5 = null;
    target.mFeedLay = null;
    target.mSleepIv1 = null;
    target.mSleepIv2 = null;
    target.mShitIv1 = null;
    target.mShitLay = null;

    // Cleared last, after the fields, so the guard above rejects any later call.
    this.target = null;
  }
}
