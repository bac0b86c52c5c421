/*
 * Wires the nine view fields of ToolsEatItemView to children of the source by id, and clears them
 * again on unbind. Eight lookups check the view's class. mHenV is fetched with findRequiredView,
 * which only requires the view to exist, since the field is a plain View. unbind nulls every field
 * and then the stored target, so calling it twice throws IllegalStateException.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ToolsEatItemView_ViewBinding<T extends ToolsEatItemView> implements Unbinder {
  protected T target;

  public ToolsEatItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup throws if its id is missing from source or the view has the wrong class. The
    // quoted text names the field in that message.
    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mContentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mYfIv = finder.findRequiredViewAsType(source, R.id.yf_iv, "field 'mYfIv'", ImageView.class);
    target.mCfIv = finder.findRequiredViewAsType(source, R.id.cf_iv, "field 'mCfIv'", ImageView.class);
    target.mYyeIv = finder.findRequiredViewAsType(source, R.id.yye_iv, "field 'mYyeIv'", ImageView.class);
    target.mContentLay = finder.findRequiredViewAsType(source, R.id.content_lay, "field 'mContentLay'", RelativeLayout.class);
    target.mHenV = finder.findRequiredView(source, R.id.hen_v, "field 'mHenV'");
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mNameTv = null;
    target.mContentTv = null;
    target.mYfIv = null;
    target.mCfIv = null;
    target.mYyeIv = null;
    target.mContentLay = null;
    target.mHenV = null;
    target.mRootLay = null;

    this.target = null;
  }
}
