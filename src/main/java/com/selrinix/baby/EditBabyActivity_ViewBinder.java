package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class EditBabyActivity_ViewBinder implements ViewBinder<EditBabyActivity> {
  /**
   * Butter Knife entry point. Each bind creates a binding that unbind later clears.
   */
  @Override
  public Unbinder bind(Finder finder, EditBabyActivity target, Object source) {
    return new EditBabyActivity_ViewBinding<>(target, finder, source);
  }
}
