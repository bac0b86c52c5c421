/*
 * Assigns NewsDetailActivity's bound fields from the layout and sends clicks to onViewClicked, and
 * unbind undoes both. The constructor looks up each required view in source through the Finder,
 * casts it and stores it on the target. The six clickable views also get a listener that forwards
 * to onViewClicked, and they are kept in fields so unbind can remove it. unbind can run only once:
 * it nulls the target's view fields, detaches the listeners and drops the target.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. unbind checks it to detect a second call.
   */
  protected T target;

  private View shareClickView;
  private View rightClickView;
  private View countLayClickView;
  private View writeLayClickView;
  private View writeBottomClickView;
  private View sendClickView;

  public NewsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Butter Knife's required lookups throw when the id is missing from source. The description
    // string names the field in that error.
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onViewClicked'");
    target.mShareIv = finder.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    shareClickView = view;
    // DebouncingOnClickListener ignores a click that comes straight after another and passes each
    // accepted one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_iv, "field 'mRightIv' and method 'onViewClicked'");
    target.mRightIv = finder.castView(view, R.id.right_iv, "field 'mRightIv'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click binding, so they are looked up and cast in one step and no
    // reference to them is kept here.
    target.mCountIv = finder.findRequiredViewAsType(source, R.id.count_iv, "field 'mCountIv'", ImageView.class);
    target.mCountTv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.count_lay, "field 'mCountLay' and method 'onViewClicked'");
    target.mCountLay = finder.castView(view, R.id.count_lay, "field 'mCountLay'", RelativeLayout.class);
    countLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.write_lay, "field 'mWriteLay' and method 'onViewClicked'");
    target.mWriteLay = finder.castView(view, R.id.write_lay, "field 'mWriteLay'", LinearLayout.class);
    writeLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.write_bottom, "field 'mWriteBottom' and method 'onViewClicked'");
    target.mWriteBottom = finder.castView(view, R.id.write_bottom, "field 'mWriteBottom'", RelativeLayout.class);
    writeBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_tv, "field 'mSendTv' and method 'onViewClicked'");
    target.mSendTv = finder.castView(view, R.id.send_tv, "field 'mSendTv'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentEt = finder.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    target.mEditBottom = finder.findRequiredViewAsType(source, R.id.edit_bottom, "field 'mEditBottom'", RelativeLayout.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mRecyclerView = null;
    target.mShareIv = null;
    target.mRightIv = null;
    target.mCountIv = null;
    target.mCountTv = null;
    target.mCountLay = null;
    target.mWriteLay = null;
    target.mWriteBottom = null;
    target.mSendTv = null;
    target.mContentEt = null;
    target.mEditBottom = null;
    target.mRootLay = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listeners, which capture target.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    countLayClickView.setOnClickListener(null);
    countLayClickView = null;
    writeLayClickView.setOnClickListener(null);
    writeLayClickView = null;
    writeBottomClickView.setOnClickListener(null);
    writeBottomClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;

    this.target = null;
  }
}
