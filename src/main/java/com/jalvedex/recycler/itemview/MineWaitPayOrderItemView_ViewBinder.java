/*
 * Creates a MineWaitPayOrderItemView_ViewBinding for the target, which assigns all its view fields
 * in its constructor, and returns it as the Unbinder that later clears them.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineWaitPayOrderItemView_ViewBinder implements ViewBinder<MineWaitPayOrderItemView> {
  @Override public Unbinder bind(Finder finder, MineWaitPayOrderItemView target, Object source) {
    return new MineWaitPayOrderItemView_ViewBinding<>(target, finder, source);
  }
}
