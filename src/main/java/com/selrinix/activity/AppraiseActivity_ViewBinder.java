/*
 * Butter Knife calls this factory to bind AppraiseActivity. bind returns a new
 * AppraiseActivity_ViewBinding, which does the lookups and the click wiring.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppraiseActivity_ViewBinder implements ViewBinder<AppraiseActivity> {
  @Override public Unbinder bind(Finder finder, AppraiseActivity target, Object source) {
    return new AppraiseActivity_ViewBinding<>(target, finder, source);
  }
}
