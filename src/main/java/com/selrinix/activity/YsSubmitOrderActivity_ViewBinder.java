/*
 * Butter Knife entry point that binds a YsSubmitOrderActivity by building its
 * YsSubmitOrderActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YsSubmitOrderActivity_ViewBinder implements ViewBinder<YsSubmitOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, YsSubmitOrderActivity target, Object source) {
    return new YsSubmitOrderActivity_ViewBinding<>(target, finder, source);
  }
}
