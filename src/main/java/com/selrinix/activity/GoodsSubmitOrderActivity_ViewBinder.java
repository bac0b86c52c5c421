/*
 * Binds a GoodsSubmitOrderActivity by constructing a GoodsSubmitOrderActivity_ViewBinding, which
 * is returned as the Unbinder that later undoes it.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsSubmitOrderActivity_ViewBinder implements ViewBinder<GoodsSubmitOrderActivity> {
  @Override public Unbinder bind(Finder finder, GoodsSubmitOrderActivity target, Object source) {
    return new GoodsSubmitOrderActivity_ViewBinding<>(target, finder, source);
  }
}
