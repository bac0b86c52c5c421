/*
 * Fills the eight @BindView fields of GoodsItemView from the item layout and nulls them on unbind.
 * A missing id or wrong view class fails the lookup, and a second unbind throws.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class GoodsItemView_ViewBinding<T extends GoodsItemView> implements Unbinder {
  protected T target;

  public GoodsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mGoodsNameTv = finder.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mPriceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mHbTv = finder.findRequiredViewAsType(source, R.id.hb_tv, "field 'mHbTv'", TextView.class);
    target.mSoldcountTv = finder.findRequiredViewAsType(source, R.id.soldcount_tv, "field 'mSoldcountTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
    // Looked up without a type check because the field is a plain View.
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mSelloutIv = finder.findRequiredViewAsType(source, R.id.sellout_iv, "field 'mSelloutIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mGoodsNameTv = null;
    target.mPriceTv = null;
    target.mHbTv = null;
    target.mSoldcountTv = null;
    target.mRootLay = null;
    target.mBottomLine = null;
    target.mSelloutIv = null;

    // Cleared last so that a repeated unbind hits the check above.
    this.target = null;
  }
}
