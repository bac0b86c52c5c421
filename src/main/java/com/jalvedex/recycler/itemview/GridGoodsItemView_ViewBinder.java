package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GridGoodsItemView_ViewBinder implements ViewBinder<GridGoodsItemView> {
  @Override
  public Unbinder bind(Finder finder, GridGoodsItemView target, Object source) {
    // Each bind creates a new binding; its Unbinder can be unbound only once, and a second call
    // throws.
    return new GridGoodsItemView_ViewBinding<>(target, finder, source);
  }
}
