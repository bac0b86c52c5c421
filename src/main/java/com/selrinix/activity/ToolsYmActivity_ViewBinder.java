/*
 * Creates the view binding for ToolsYmActivity from the finder and source; the returned Unbinder
 * clears it.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsYmActivity_ViewBinder implements ViewBinder<ToolsYmActivity> {
  @Override public Unbinder bind(Finder finder, ToolsYmActivity target, Object source) {
    return new ToolsYmActivity_ViewBinding<>(target, finder, source);
  }
}
