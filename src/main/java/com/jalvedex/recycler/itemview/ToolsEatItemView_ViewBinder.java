/*
 * Creates a ToolsEatItemView_ViewBinding for the target. That binding looks up the views in its
 * constructor and is returned as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsEatItemView_ViewBinder implements ViewBinder<ToolsEatItemView> {
  @Override
  public Unbinder bind(Finder finder, ToolsEatItemView target, Object source) {
    return new ToolsEatItemView_ViewBinding<>(target, finder, source);
  }
}
