/*
 * Hands ButterKnife a StoreServiceActivity_ViewBinding for the target, which finds its views
 * through the finder and is returned as the Unbinder that clears them.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreServiceActivity_ViewBinder implements ViewBinder<StoreServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, StoreServiceActivity target, Object source) {
    return new StoreServiceActivity_ViewBinding<>(target, finder, source);
  }
}
