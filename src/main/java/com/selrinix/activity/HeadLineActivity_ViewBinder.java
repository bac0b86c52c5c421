/*
 * Binds a HeadLineActivity by constructing a HeadLineActivity_ViewBinding, which is returned as
 * the Unbinder that later undoes it.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeadLineActivity_ViewBinder implements ViewBinder<HeadLineActivity> {
  @Override public Unbinder bind(Finder finder, HeadLineActivity target, Object source) {
    return new HeadLineActivity_ViewBinding<>(target, finder, source);
  }
}
