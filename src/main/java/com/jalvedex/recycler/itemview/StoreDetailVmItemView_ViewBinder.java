/*
 * Gives ButterKnife's finder, the target and its source to a new
 * StoreDetailVmItemView_ViewBinding. That binding's constructor does every lookup, and the binding
 * is returned as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetailVmItemView_ViewBinder implements ViewBinder<StoreDetailVmItemView> {
  @Override
  public Unbinder bind(Finder finder, StoreDetailVmItemView target, Object source) {
    return new StoreDetailVmItemView_ViewBinding<>(target, finder, source);
  }
}
