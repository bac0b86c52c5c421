/*
 * Butter Knife binder that creates a GridToolsItemView_ViewBinding for the target and returns it
 * as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GridToolsItemView_ViewBinder implements ViewBinder<GridToolsItemView> {
  @Override
  public Unbinder bind(Finder finder, GridToolsItemView target, Object source) {
    return new GridToolsItemView_ViewBinding<>(target, finder, source);
  }
}
