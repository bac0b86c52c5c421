/*
 * Factory that builds a CouponItemView_ViewBinding for the given coupon row and view source, and
 * returns it as the Unbinder that later nulls its fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponItemView_ViewBinder implements ViewBinder<CouponItemView> {
  @Override
  public Unbinder bind(Finder finder, CouponItemView target, Object source) {
    return new CouponItemView_ViewBinding<>(target, finder, source);
  }
}
