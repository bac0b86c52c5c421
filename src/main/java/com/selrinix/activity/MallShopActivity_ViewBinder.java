/*
 * Tells the ButterKnife runtime how to bind a MallShopActivity: each bind call returns a new
 * MallShopActivity_ViewBinding for the given finder and source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallShopActivity_ViewBinder implements ViewBinder<MallShopActivity> {
  @Override
  public Unbinder bind(Finder finder, MallShopActivity target, Object source) {
    return new MallShopActivity_ViewBinding<>(target, finder, source);
  }
}
