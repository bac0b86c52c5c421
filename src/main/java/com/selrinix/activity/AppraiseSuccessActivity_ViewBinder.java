/*
 * Returns a new AppraiseSuccessActivity_ViewBinding, which binds the views at once and serves as
 * the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppraiseSuccessActivity_ViewBinder implements ViewBinder<AppraiseSuccessActivity> {
  @Override public Unbinder bind(Finder finder, AppraiseSuccessActivity target, Object source) {
    return new AppraiseSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
