/*
 * Connects a CouponItemView to its layout by finding eight required child views by id, casting
 * each to its declared class and assigning it to the matching field. The constructor does this
 * eagerly, so a missing or mistyped view fails as soon as binding starts, not later in
 * onBindViewHolder. unbind nulls the same eight fields and releases the target. A second unbind
 * throws IllegalStateException.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class CouponItemView_ViewBinding<T extends CouponItemView> implements Unbinder {
  protected T target;

  public CouponItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // requested class.
    target.mMoneyTv = finder.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mLogoIv = finder.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
    target.mContentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mMoneyUnitTv = finder.findRequiredViewAsType(source, R.id.moneyunit_tv, "field 'mMoneyUnitTv'", TextView.class);
    target.mUserwhichTv = finder.findRequiredViewAsType(source, R.id.userwhich_tv, "field 'mUserwhichTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
    target.mItemLay = finder.findRequiredViewAsType(source, R.id.item_lay, "field 'mItemLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This check relies on target being set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMoneyTv = null;
    target.mLogoIv = null;
    target.mContentTv = null;
    target.mTimeTv = null;
    target.mMoneyUnitTv = null;
    target.mUserwhichTv = null;
    target.mRootLay = null;
    target.mItemLay = null;

    // Releasing the reference means this binding no longer holds on to the row view.
    this.target = null;
  }
}
