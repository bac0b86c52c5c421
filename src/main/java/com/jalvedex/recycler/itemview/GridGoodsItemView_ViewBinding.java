package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * Binds all seven GridGoodsItemView fields; a missing id or wrong view type fails at bind time.
 */
public class GridGoodsItemView_ViewBinding<T extends GridGoodsItemView> implements Unbinder {
  protected T target;

  public GridGoodsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mSelloutIv = finder.findRequiredViewAsType(source, R.id.sellout_iv, "field 'mSelloutIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mHbTv = finder.findRequiredViewAsType(source, R.id.hb_tv, "field 'mHbTv'", TextView.class);
    target.mSoldcountTv = finder.findRequiredViewAsType(source, R.id.soldcount_tv, "field 'mSoldcountTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mSelloutIv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mHbTv = null;
    target.mSoldcountTv = null;
    target.mRootLay = null;

    this.target = null;
  }
}
