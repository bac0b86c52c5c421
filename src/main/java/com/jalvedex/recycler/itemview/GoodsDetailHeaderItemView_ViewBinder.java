/*
 * Lets ButterKnife bind a GoodsDetailHeaderItemView by creating a binding that fills the target's
 * view fields from source and can later clear them.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailHeaderItemView_ViewBinder implements ViewBinder<com.jalvedex.recycler.itemview.GoodsDetailHeaderItemView> {
  @Override
  public Unbinder bind(Finder finder, com.jalvedex.recycler.itemview.GoodsDetailHeaderItemView target, Object source) {
    return new com.jalvedex.recycler.itemview.GoodsDetailHeaderItemView_ViewBinding<>(target, finder, source);
  }
}
