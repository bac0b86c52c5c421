/*
 * Gives ButterKnife a MyCommissionActivity_ViewBinding for the given activity and view source,
 * returned as the Unbinder that later clears those fields.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCommissionActivity_ViewBinder
    implements ViewBinder<MyCommissionActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCommissionActivity target, Object source) {
    return new MyCommissionActivity_ViewBinding<>(target, finder, source);
  }
}
