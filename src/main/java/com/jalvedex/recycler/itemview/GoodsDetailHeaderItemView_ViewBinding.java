/*
 * Assigns each @BindView field of GoodsDetailHeaderItemView from its resource id and clears them
 * all again on unbind. The constructor looks each view up through the Finder, which needs the id
 * to be present as the stated type. The description string names the field, so a failed lookup can
 * be reported against it. unbind nulls the same fields and then drops the target, so calling it
 * twice throws.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class GoodsDetailHeaderItemView_ViewBinding<T extends GoodsDetailHeaderItemView> implements Unbinder {
  /**
   * Becomes null after the first unbind, which is how a repeated call is detected.
   */
  protected T target;

  /**
   * The lookups are independent of one another, so their order does not matter. The layout must
   * carry every one of these ids with a matching view class, or binding fails at the lookup for
   * the missing one.
   */
  public GoodsDetailHeaderItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mGotoshopLay = finder.findRequiredViewAsType(source, R.id.gotoshop_lay, "field 'mGotoshopLay'", RelativeLayout.class);
    target.mDetailOffIv = finder.findRequiredViewAsType(source, R.id.detail_off_iv, "field 'mDetailOffIv'", ImageView.class);
    target.mViewpagerLay = finder.findRequiredViewAsType(source, R.id.viewpager_lay, "field 'mViewpagerLay'", RelativeLayout.class);
    target.mGoodsNameTv = finder.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mFreepostTv = finder.findRequiredViewAsType(source, R.id.freepost_tv, "field 'mFreepostTv'", TextView.class);
    target.mPriceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mOldpriceTv = finder.findRequiredViewAsType(source, R.id.oldprice_tv, "field 'mOldpriceTv'", TextView.class);
    target.mSellcountTv = finder.findRequiredViewAsType(source, R.id.sellcount_tv, "field 'mSellcountTv'", TextView.class);
    target.mGoodsDetailTv = finder.findRequiredViewAsType(source, R.id.goods_detail_tv, "field 'mGoodsDetailTv'", TextView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mFlZpbz = finder.findRequiredViewAsType(source, R.id.fl_zpbz, "field 'mFlZpbz'", LinearLayout.class);
    target.mFlPicc = finder.findRequiredViewAsType(source, R.id.fl_picc, "field 'mFlPicc'", LinearLayout.class);
    target.mFlTtdj = finder.findRequiredViewAsType(source, R.id.fl_ttdj, "field 'mFlTtdj'", LinearLayout.class);
    target.mFlWysh = finder.findRequiredViewAsType(source, R.id.fl_wysh, "field 'mFlWysh'", LinearLayout.class);
    target.mFlLay = finder.findRequiredViewAsType(source, R.id.fl_lay, "field 'mFlLay'", RelativeLayout.class);
    target.mPropertisLay = finder.findRequiredViewAsType(source, R.id.propertis_lay, "field 'mPropertisLay'", LinearLayout.class);
    target.mHbTv = finder.findRequiredViewAsType(source, R.id.hb_tv, "field 'mHbTv'", TextView.class);
    target.mGoodstagTv = finder.findRequiredViewAsType(source, R.id.goodstag_tv, "field 'mGoodstagTv'", TextView.class);
    target.mShopLogo = finder.findRequiredViewAsType(source, R.id.shop_logo, "field 'mShopLogo'", ImageView.class);
    target.mShopnameTv = finder.findRequiredViewAsType(source, R.id.shopname_tv, "field 'mShopnameTv'", TextView.class);
    target.mShopgcountsTv = finder.findRequiredViewAsType(source, R.id.shopgcounts_tv, "field 'mShopgcountsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the item view's references to the bound views, so they are no longer reachable through
    // it.
    target.mGotoshopLay = null;
    target.mDetailOffIv = null;
    target.mViewpagerLay = null;
    target.mGoodsNameTv = null;
    target.mFreepostTv = null;
    target.mPriceTv = null;
    target.mOldpriceTv = null;
    target.mSellcountTv = null;
    target.mGoodsDetailTv = null;
    target.mTitleTv = null;
    target.mFlZpbz = null;
    target.mFlPicc = null;
    target.mFlTtdj = null;
    target.mFlWysh = null;
    target.mFlLay = null;
    target.mPropertisLay = null;
    target.mHbTv = null;
    target.mGoodstagTv = null;
    target.mShopLogo = null;
    target.mShopnameTv = null;
    target.mShopgcountsTv = null;

    // Set last so that the check above marks this binding as spent.
    this.target = null;
  }
}
