/*
 * Creates a ToolsEatTypeItemView_ViewBinding for the target. That binding does the lookups in its
 * constructor and is returned as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsEatTypeItemView_ViewBinder implements ViewBinder<ToolsEatTypeItemView> {
  @Override
  public Unbinder bind(Finder finder, ToolsEatTypeItemView target, Object source) {
    return new ToolsEatTypeItemView_ViewBinding<>(target, finder, source);
  }
}
