/*
 * Assigns WlGoodsItemView's ImageView and RelativeLayout by required id lookup in source, and
 * nulls both fields plus its own target on unbind.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class WlGoodsItemView_ViewBinding<T extends WlGoodsItemView> implements Unbinder {
  protected T target;

  public WlGoodsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mRootLay = null;

    this.target = null;
  }
}
