/*
 * Butter Knife binder that creates a GoonDragItemView_ViewBinding for the target and returns it as
 * the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoonDragItemView_ViewBinder implements ViewBinder<GoonDragItemView> {
  @Override
  public Unbinder bind(Finder finder, GoonDragItemView target, Object source) {
    return new GoonDragItemView_ViewBinding<>(target, finder, source);
  }
}
