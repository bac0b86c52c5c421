/*
 * Creates the view binding for ToolsYcqjsActivity from the finder and source; the returned
 * Unbinder undoes it.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsYcqjsActivity_ViewBinder implements ViewBinder<ToolsYcqjsActivity> {
  @Override public Unbinder bind(Finder finder, ToolsYcqjsActivity target, Object source) {
    return new ToolsYcqjsActivity_ViewBinding<>(target, finder, source);
  }
}
