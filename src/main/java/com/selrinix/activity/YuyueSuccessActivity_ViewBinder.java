/*
 * Butter Knife entry point that binds a YuyueSuccessActivity by creating a
 * YuyueSuccessActivity_ViewBinding and returning it as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YuyueSuccessActivity_ViewBinder
    implements ViewBinder<YuyueSuccessActivity> {
  @Override
  public Unbinder bind(final Finder finder, final YuyueSuccessActivity target,
      Object source) {
    return new YuyueSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
