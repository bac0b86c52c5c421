/*
 * Gives Butter Knife a binder for EditUserActivity that constructs an EditUserActivity_ViewBinding
 * over the given source and returns it as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditUserActivity_ViewBinder implements ViewBinder<EditUserActivity> {
  @Override
  public Unbinder bind(Finder finder, EditUserActivity target, Object source) {
    return new EditUserActivity_ViewBinding<>(target, finder, source);
  }
}
