/*
 * Lets Butter Knife bind a ShoppingCarGoodsItemView: bind returns a new
 * ShoppingCarGoodsItemView_ViewBinding built from the given finder, target and source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCarGoodsItemView_ViewBinder implements ViewBinder<ShoppingCarGoodsItemView> {
  @Override public Unbinder bind(Finder finder, ShoppingCarGoodsItemView target, Object source) {
    return new ShoppingCarGoodsItemView_ViewBinding<>(target, finder, source);
  }
}
