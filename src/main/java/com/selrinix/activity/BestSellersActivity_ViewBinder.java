/*
 * Returns a new BestSellersActivity_ViewBinding, which binds the activity's tab layout and pager
 * views.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BestSellersActivity_ViewBinder implements ViewBinder<BestSellersActivity> {
  @Override public Unbinder bind(Finder finder, BestSellersActivity target, Object source) {
    return new BestSellersActivity_ViewBinding<>(target, finder, source);
  }
}
