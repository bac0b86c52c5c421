/*
 * Creates the StoreDetailActivity_ViewBinding that fills StoreDetailActivity's views from the
 * finder and source, returned as its Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetailActivity_ViewBinder implements ViewBinder<StoreDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, StoreDetailActivity target, Object source) {
    return new StoreDetailActivity_ViewBinding<>(target, finder, source);
  }
}
