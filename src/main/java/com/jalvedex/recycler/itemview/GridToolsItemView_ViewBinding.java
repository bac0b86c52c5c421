/*
 * Looks up the seven child views of a GridToolsItemView and stores them in its fields. Two of them
 * are the plain divider Views, fetched without a type check. unbind nulls each field and then the
 * target.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class GridToolsItemView_ViewBinding<T extends GridToolsItemView> implements Unbinder {
  protected T target;

  public GridToolsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with a message naming the field when its id is absent from the
    // layout.
    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mContentLay = finder.findRequiredViewAsType(source, R.id.content_lay, "field 'mContentLay'", LinearLayout.class);
    target.mCheckIv = finder.findRequiredViewAsType(source, R.id.check_iv, "field 'mCheckIv'", ImageView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
    target.mHenV = finder.findRequiredView(source, R.id.hen_v, "field 'mHenV'");
    target.mShuV = finder.findRequiredView(source, R.id.shu_v, "field 'mShuV'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mNameTv = null;
    target.mContentLay = null;
    target.mCheckIv = null;
    target.mRootLay = null;
    target.mHenV = null;
    target.mShuV = null;

    this.target = null;
  }
}
