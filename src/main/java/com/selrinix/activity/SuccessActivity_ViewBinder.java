/*
 * Butter Knife entry point for SuccessActivity: bind returns a SuccessActivity_ViewBinding, which
 * does the lookup and later the cleanup.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuccessActivity_ViewBinder
    implements ViewBinder<SuccessActivity> {
  @Override public Unbinder bind(Finder finder, SuccessActivity target,
      Object source) {
    return new SuccessActivity_ViewBinding<>(target, finder, source);
  }
}
