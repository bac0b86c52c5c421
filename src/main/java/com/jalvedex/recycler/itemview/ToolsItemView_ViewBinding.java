/*
 * Fills the five view fields of ToolsItemView from the source by id, checking each against its
 * declared class. unbind undoes this by nulling the fields and then the target. A missing or
 * mistyped view throws during construction. A repeated unbind throws IllegalStateException because
 * target is already null.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * Holds the view whose fields were filled; it is set to null after the first unbind.
 */
public class ToolsItemView_ViewBinding<T extends ToolsItemView> implements Unbinder {
  protected T target;

  public ToolsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mAddIv = finder.findRequiredViewAsType(source, R.id.add_iv, "field 'mAddIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
    target.mContentLay = finder.findRequiredViewAsType(source, R.id.content_lay, "field 'mContentLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mAddIv = null;
    target.mNameTv = null;
    target.mRootLay = null;
    target.mContentLay = null;

    this.target = null;
  }
}
