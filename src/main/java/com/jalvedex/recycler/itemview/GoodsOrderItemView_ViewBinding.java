/*
 * Looks up the eight child views of a GoodsOrderItemView by resource id and stores them in the
 * target's fields, then sets them back to null on unbind. The binding keeps a reference to the
 * target so unbind can clear the same fields. While that reference is non-null the binding is
 * still live.
 */
package com.jalvedex.recycler.itemview;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.HbGoodsLay;

public class GoodsOrderItemView_ViewBinding<T extends GoodsOrderItemView> implements Unbinder {
  protected T target;

  public GoodsOrderItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view with that id is missing or has
    // another type, so the layout must contain all eight ids.
    target.mBottomLay = finder.findRequiredViewAsType(source, R.id.bottom_lay, "field 'mBottomLay'", LinearLayout.class);
    target.mOprBt = finder.findRequiredViewAsType(source, R.id.opr_bt, "field 'mOprBt'", Button.class);
    target.mHbgoodsLay = finder.findRequiredViewAsType(source, R.id.hbgoods_lay, "field 'mHbgoodsLay'", HbGoodsLay.class);
    target.mCountpriceTv = finder.findRequiredViewAsType(source, R.id.countprice_tv, "field 'mCountpriceTv'", TextView.class);
    target.mShopLogo = finder.findRequiredViewAsType(source, R.id.shop_logo, "field 'mShopLogo'", ImageView.class);
    target.mShopnameTv = finder.findRequiredViewAsType(source, R.id.shopname_tv, "field 'mShopnameTv'", TextView.class);
    target.mStatusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mContactBt = finder.findRequiredViewAsType(source, R.id.contact_bt, "field 'mContactBt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the end of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomLay = null;
    target.mOprBt = null;
    target.mHbgoodsLay = null;
    target.mCountpriceTv = null;
    target.mShopLogo = null;
    target.mShopnameTv = null;
    target.mStatusTv = null;
    target.mContactBt = null;

    this.target = null;
  }
}
