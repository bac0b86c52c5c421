/*
 * Binds the five child views of a HeadlineItemView to its fields by id. On unbind it clears them,
 * along with the target.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class HeadlineItemView_ViewBinding<T extends HeadlineItemView> implements Unbinder {
  protected T target;

  public HeadlineItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A lookup fails with a message naming the field if its id is missing from the layout or the
    // view has another type.
    target.mContentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mFromTv = finder.findRequiredViewAsType(source, R.id.from_tv, "field 'mFromTv'", TextView.class);
    target.mReadcountTv = finder.findRequiredViewAsType(source, R.id.readcount_tv, "field 'mReadcountTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTv = null;
    target.mImgIv = null;
    target.mFromTv = null;
    target.mReadcountTv = null;
    target.mRootLay = null;

    this.target = null;
  }
}
