/*
 * Gives ButterKnife a MyFavActivity_ViewBinding, which binds the activity's views and click
 * handlers and is returned as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFavActivity_ViewBinder implements ViewBinder<MyFavActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFavActivity target, Object source) {
    return new MyFavActivity_ViewBinding<>(target, finder, source);
  }
}
