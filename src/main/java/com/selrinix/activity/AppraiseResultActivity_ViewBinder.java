/*
 * Butter Knife calls this factory to bind AppraiseResultActivity. bind returns a new
 * AppraiseResultActivity_ViewBinding that handles the lookups and later unbinding.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppraiseResultActivity_ViewBinder implements ViewBinder<AppraiseResultActivity> {
  @Override public Unbinder bind(Finder finder, AppraiseResultActivity target, Object source) {
    return new AppraiseResultActivity_ViewBinding<>(target, finder, source);
  }
}
