/*
 * Fills the six bound view fields of a BkCatItemView by id through a ButterKnife Finder; each
 * lookup throws with the field name if the view is missing or has the wrong type. unbind sets them
 * all to null and drops the target, and a second call throws IllegalStateException.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class BkCatItemView_ViewBinding<T extends BkCatItemView> implements Unbinder {
  /**
   * Set to null in unbind to mark the bindings as cleared.
   */
  protected T target;

  public BkCatItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mContentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mContentLay = finder.findRequiredViewAsType(source, R.id.content_lay, "field 'mContentLay'", LinearLayout.class);
    // The field is a plain View, so only presence is checked, with no type cast.
    target.mHenV = finder.findRequiredView(source, R.id.hen_v, "field 'mHenV'");
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mNameTv = null;
    target.mContentTv = null;
    target.mContentLay = null;
    target.mHenV = null;
    target.mRootLay = null;

    this.target = null;
  }
}
