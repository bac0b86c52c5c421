/*
 * Butter Knife entry point that binds a ShareGetPriceActivity by creating a
 * ShareGetPriceActivity_ViewBinding and returning it as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareGetPriceActivity_ViewBinder implements ViewBinder<ShareGetPriceActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareGetPriceActivity target,
      Object source) {
    return new ShareGetPriceActivity_ViewBinding<>(target, finder, source);
  }
}
