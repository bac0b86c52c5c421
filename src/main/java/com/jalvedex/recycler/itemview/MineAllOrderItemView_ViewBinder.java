/*
 * Binds a MineAllOrderItemView by returning a new MineAllOrderItemView_ViewBinding, which also
 * acts as its Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineAllOrderItemView_ViewBinder implements ViewBinder<MineAllOrderItemView> {
  @Override public Unbinder bind(Finder finder, MineAllOrderItemView target, Object source) {
    return new MineAllOrderItemView_ViewBinding<>(target, finder, source);
  }
}
