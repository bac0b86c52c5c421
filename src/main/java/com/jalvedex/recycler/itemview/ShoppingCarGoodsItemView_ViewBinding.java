/*
 * Looks up every child view of a shopping-cart goods row by resource id and stores each one in the
 * matching field of the target item view. The constructor fills all eighteen fields at once, so
 * the target can use any of them as soon as binding returns. unbind() sets all of them back to
 * null. Calls must run in the order construct, then unbind at most once; a second unbind fails.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ShoppingCarGoodsItemView_ViewBinding<T extends ShoppingCarGoodsItemView> implements Unbinder {
  /**
   * Holds the view whose fields are filled; it is null after unbind(), and unbind() uses that to
   * detect a second call.
   */
  protected T target;

  /**
   * source is the root the finder searches, and each lookup is required, so a missing id stops
   * binding with an exception instead of leaving a null field.
   */
  public ShoppingCarGoodsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails if the id is absent or the view is not an
    // ImageView; the quoted field name is only used in that error message.
    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mGoodsNameTv = finder.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mGgTv = finder.findRequiredViewAsType(source, R.id.gg_tv, "field 'mGgTv'", TextView.class);
    target.mPriceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mHbTv = finder.findRequiredViewAsType(source, R.id.hb_tv, "field 'mHbTv'", TextView.class);
    target.mMinusIv = finder.findRequiredViewAsType(source, R.id.minus_iv, "field 'mMinusIv'", ImageView.class);
    target.mCountTv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mPlusIv = finder.findRequiredViewAsType(source, R.id.plus_iv, "field 'mPlusIv'", ImageView.class);
    // Looked up without a type check, so the divider can be any View subclass in the layout.
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
    target.mGoodsselectionIv = finder.findRequiredViewAsType(source, R.id.goodsselection_iv, "field 'mGoodsselectionIv'", ImageView.class);
    target.mSelectionLay = finder.findRequiredViewAsType(source, R.id.selection_lay, "field 'mSelectionLay'", LinearLayout.class);
    target.mDeleteTv = finder.findRequiredViewAsType(source, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
    target.mPriceLay = finder.findRequiredViewAsType(source, R.id.price_lay, "field 'mPriceLay'", LinearLayout.class);
    target.mCauseTv = finder.findRequiredViewAsType(source, R.id.cause_tv, "field 'mCauseTv'", TextView.class);
    target.mEditcountLay = finder.findRequiredViewAsType(source, R.id.editcount_lay, "field 'mEditcountLay'", RelativeLayout.class);
    target.mDisablecoverTv = finder.findRequiredViewAsType(source, R.id.disablecover_tv, "field 'mDisablecoverTv'", TextView.class);
    target.mImgLay = finder.findRequiredViewAsType(source, R.id.img_lay, "field 'mImgLay'", RelativeLayout.class);
  }

  /**
   * Releases the view references so the item view no longer points at the old views once the
   * binding is done.
   */
  @Override public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call ends up here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mGoodsNameTv = null;
    target.mGgTv = null;
    target.mPriceTv = null;
    target.mHbTv = null;
    target.mMinusIv = null;
    target.mCountTv = null;
    target.mPlusIv = null;
    target.mBottomLine = null;
    target.mRootLay = null;
    target.mGoodsselectionIv = null;
    target.mSelectionLay = null;
    target.mDeleteTv = null;
    target.mPriceLay = null;
    target.mCauseTv = null;
    target.mEditcountLay = null;
    target.mDisablecoverTv = null;
    target.mImgLay = null;

    // Clearing the binding's own reference is what marks it as spent for the guard above.
    this.target = null;
  }
}
