/*
 * Gives ButterKnife its entry point for MineWaitUseOrderItemView: bind passes the target and view
 * source to a new MineWaitUseOrderItemView_ViewBinding and returns it as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineWaitUseOrderItemView_ViewBinder implements ViewBinder<MineWaitUseOrderItemView> {
  @Override public Unbinder bind(Finder finder, MineWaitUseOrderItemView target, Object source) {
    return new MineWaitUseOrderItemView_ViewBinding<>(target, finder, source);
  }
}
