/*
 * Butter Knife entry point that binds an AddCcActivity by creating an AddCcActivity_ViewBinding
 * for it.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCcActivity_ViewBinder implements ViewBinder<AddCcActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCcActivity target, Object source) {
    return new AddCcActivity_ViewBinding<>(target, finder, source);
  }
}
