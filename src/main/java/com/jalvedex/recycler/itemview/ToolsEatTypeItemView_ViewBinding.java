/*
 * Binds the six view fields of ToolsEatTypeItemView to children of the source by id, and clears
 * them on unbind. mHenV and mShuV are plain Views, so findRequiredView checks only that they
 * exist; the others must also match their declared class. unbind nulls all six fields and the
 * stored target, so a second call throws.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ToolsEatTypeItemView_ViewBinding<T extends ToolsEatTypeItemView> implements Unbinder {
  protected T target;

  public ToolsEatTypeItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each failed lookup throws, with the quoted field name in its message.
    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mContentLay = finder.findRequiredViewAsType(source, R.id.content_lay, "field 'mContentLay'", LinearLayout.class);
    target.mHenV = finder.findRequiredView(source, R.id.hen_v, "field 'mHenV'");
    target.mShuV = finder.findRequiredView(source, R.id.shu_v, "field 'mShuV'");
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mNameTv = null;
    target.mContentLay = null;
    target.mHenV = null;
    target.mShuV = null;
    target.mRootLay = null;

    this.target = null;
  }
}
