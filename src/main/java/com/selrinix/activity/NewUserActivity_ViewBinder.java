/*
 * Generated ButterKnife entry that binds a NewUserActivity by creating its
 * NewUserActivity_ViewBinding.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewUserActivity_ViewBinder implements ViewBinder<NewUserActivity> {
  @Override public Unbinder bind(Finder finder, NewUserActivity target, Object source) {
    return new NewUserActivity_ViewBinding<>(target, finder, source);
  }
}
