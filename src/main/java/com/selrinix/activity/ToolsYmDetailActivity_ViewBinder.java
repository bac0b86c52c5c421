/*
 * Creates the view binding for ToolsYmDetailActivity from the finder and source; the returned
 * Unbinder releases it.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsYmDetailActivity_ViewBinder implements ViewBinder<ToolsYmDetailActivity> {
  @Override public Unbinder bind(Finder finder, ToolsYmDetailActivity target, Object source) {
    return new ToolsYmDetailActivity_ViewBinding<>(target, finder, source);
  }
}
