/*
 * Stores the three required views of a ShopNameItemTitle found in source on the target, throwing
 * if an id is missing or of another view class. unbind nulls them and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ShopNameItemTitle_ViewBinding<T extends ShopNameItemTitle> implements Unbinder {
  /**
   * Null after unbind, which is what the check there tests.
   */
  protected T target;

  public ShopNameItemTitle_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mShopLogo = finder.findRequiredViewAsType(source, R.id.shop_logo, "field 'mShopLogo'", ImageView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShopLogo = null;
    target.mTitleTv = null;
    target.mRootLay = null;

    this.target = null;
  }
}
