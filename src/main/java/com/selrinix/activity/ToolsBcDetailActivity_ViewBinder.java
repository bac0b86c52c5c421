/*
 * Binds a ToolsBcDetailActivity by creating its ToolsBcDetailActivity_ViewBinding, which looks up
 * the views at once and is returned as the Unbinder that releases them.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsBcDetailActivity_ViewBinder implements ViewBinder<ToolsBcDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ToolsBcDetailActivity target, Object source) {
    return new ToolsBcDetailActivity_ViewBinding<>(target, finder, source);
  }
}
