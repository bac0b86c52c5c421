/*
 * Looks up the nine child views of a NewsCommentItemView by resource id in the constructor and
 * stores them in the target's fields. unbind nulls them again. Each lookup goes through
 * Finder.findRequiredViewAsType, which throws if the view is missing or is not of the given class,
 * so the layout must contain all nine ids. unbind nulls every view field first and the stored
 * target last.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class NewsCommentItemView_ViewBinding<T extends NewsCommentItemView> implements Unbinder {
  protected T target;

  public NewsCommentItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
    target.mAvatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mReviewcommentTv = finder.findRequiredViewAsType(source, R.id.reviewcomment_tv, "field 'mReviewcommentTv'", TextView.class);
    target.mContentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mApproveIv = finder.findRequiredViewAsType(source, R.id.approve_iv, "field 'mApproveIv'", ImageView.class);
    target.mCountTv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mOperIv = finder.findRequiredViewAsType(source, R.id.oper_iv, "field 'mOperIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLay = null;
    target.mAvatarIv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mReviewcommentTv = null;
    target.mContentTv = null;
    target.mApproveIv = null;
    target.mCountTv = null;
    target.mOperIv = null;

    // Cleared only after the fields, so the null check above is what detects any later call.
    this.target = null;
  }
}
