/*
 * Creates a MineCanUseOrderItemView_ViewBinding for the target, whose constructor assigns the view
 * fields at once, and returns it so the caller can clear them later.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineCanUseOrderItemView_ViewBinder implements ViewBinder<MineCanUseOrderItemView> {
  @Override public Unbinder bind(Finder finder, MineCanUseOrderItemView target, Object source) {
    return new MineCanUseOrderItemView_ViewBinding<>(target, finder, source);
  }
}
