/*
 * Binds ToolsBkActivity by constructing its ToolsBkActivity_ViewBinding, which looks up the four
 * views immediately and is returned as the Unbinder that releases them.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsBkActivity_ViewBinder implements ViewBinder<ToolsBkActivity> {
  @Override
  public Unbinder bind(Finder finder, ToolsBkActivity target, Object source) {
    return new ToolsBkActivity_ViewBinding<>(target, finder, source);
  }
}
