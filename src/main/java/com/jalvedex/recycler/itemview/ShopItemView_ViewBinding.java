/*
 * Looks up the six annotated views of a ShopItemView in source and stores them on the target;
 * unbind nulls the same six fields and the target, so it succeeds only once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ShopItemView_ViewBinding<T extends ShopItemView> implements Unbinder {
  protected T target;

  public ShopItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is of another class, with the
    // quoted field name in the message.
    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mOldpriceTv = finder.findRequiredViewAsType(source, R.id.oldprice_tv, "field 'mOldpriceTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
    target.mSellcountTv = finder.findRequiredViewAsType(source, R.id.sellcount_tv, "field 'mSellcountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mOldpriceTv = null;
    target.mRootLay = null;
    target.mSellcountTv = null;

    this.target = null;
  }
}
