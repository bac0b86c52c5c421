/*
 * Supplies ButterKnife with a ViewBinder for ToolsBbxxActivity, and bind returns a new
 * ToolsBbxxActivity_ViewBinding over the given target and source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsBbxxActivity_ViewBinder implements ViewBinder<ToolsBbxxActivity> {
  @Override public Unbinder bind(Finder finder, ToolsBbxxActivity target, Object source) {
    return new ToolsBbxxActivity_ViewBinding<>(target, finder, source);
  }
}
