/*
 * Lets ButterKnife bind a GoodsItemView by returning a new binding for the target and source that
 * can later clear the fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsItemView_ViewBinder implements ViewBinder<com.jalvedex.recycler.itemview.GoodsItemView> {
  @Override
  public Unbinder bind(Finder finder, com.jalvedex.recycler.itemview.GoodsItemView target, Object source) {
    return new com.jalvedex.recycler.itemview.GoodsItemView_ViewBinding<>(target, finder, source);
  }
}
