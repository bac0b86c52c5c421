/*
 * Binds ToolsBkDetailActivity by creating its ToolsBkDetailActivity_ViewBinding, which looks up
 * the title and WebView at once and is returned as the Unbinder that clears them.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsBkDetailActivity_ViewBinder implements ViewBinder<ToolsBkDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ToolsBkDetailActivity target, Object source) {
    return new ToolsBkDetailActivity_ViewBinding<>(target, finder, source);
  }
}
