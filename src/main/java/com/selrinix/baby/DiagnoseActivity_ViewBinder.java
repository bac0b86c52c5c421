package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DiagnoseActivity_ViewBinder implements ViewBinder<DiagnoseActivity> {
  /**
   * Butter Knife entry point. Each bind creates a binding that unbind later clears.
   */
  @Override
  public Unbinder bind(Finder finder, DiagnoseActivity target, Object source) {
    return new DiagnoseActivity_ViewBinding<>(target, finder, source);
  }
}
