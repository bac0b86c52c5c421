/*
 * Returns a new AutonymActivity_ViewBinding, which binds the activity's views and later unbinds
 * them.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AutonymActivity_ViewBinder implements ViewBinder<AutonymActivity> {
  @Override public Unbinder bind(Finder finder, AutonymActivity target, Object source) {
    return new AutonymActivity_ViewBinding<>(target, finder, source);
  }
}
