/*
 * Creates a ToolsItemView_ViewBinding for the target. That binding looks up the views in its
 * constructor and is returned as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsItemView_ViewBinder implements ViewBinder<ToolsItemView> {
  @Override
  public Unbinder bind(Finder finder, ToolsItemView target, Object source) {
    return new ToolsItemView_ViewBinding<>(target, finder, source);
  }
}
