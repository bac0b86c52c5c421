/*
 * Gives ButterKnife a ViewBinder for ToolsActivity whose bind just creates a
 * ToolsActivity_ViewBinding for the target and source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsActivity_ViewBinder implements ViewBinder<ToolsActivity> {
  @Override public Unbinder bind(Finder finder, ToolsActivity target, Object source) {
    return new ToolsActivity_ViewBinding<>(target, finder, source);
  }
}
