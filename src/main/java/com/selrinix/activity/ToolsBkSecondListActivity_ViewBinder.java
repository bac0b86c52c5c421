/*
 * Binds ToolsBkSecondListActivity by creating its ToolsBkSecondListActivity_ViewBinding, which
 * looks up the title and recycler view at once and is returned as the Unbinder that releases them.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsBkSecondListActivity_ViewBinder implements ViewBinder<ToolsBkSecondListActivity> {
  @Override
  public Unbinder bind(Finder finder, ToolsBkSecondListActivity target, Object source) {
    return new ToolsBkSecondListActivity_ViewBinding<>(target, finder, source);
  }
}
