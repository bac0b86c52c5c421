/*
 * Butter Knife binder that creates a GoodsOrderItemView_ViewBinding for the target and hands it
 * back as the Unbinder for those views.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsOrderItemView_ViewBinder implements ViewBinder<GoodsOrderItemView> {
  @Override
  public Unbinder bind(Finder finder, GoodsOrderItemView target, Object source) {
    return new GoodsOrderItemView_ViewBinding<>(target, finder, source);
  }
}
