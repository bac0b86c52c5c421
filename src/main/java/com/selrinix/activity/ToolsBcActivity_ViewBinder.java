/*
 * Gives ButterKnife a ViewBinder for ToolsBcActivity, and bind just creates a
 * ToolsBcActivity_ViewBinding for the target and source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolsBcActivity_ViewBinder implements ViewBinder<ToolsBcActivity> {
  @Override public Unbinder bind(Finder finder, ToolsBcActivity target, Object source) {
    return new ToolsBcActivity_ViewBinding<>(target, finder, source);
  }
}
