/*
 * Gives ButterKnife a factory for GoodsReceiveSuccessActivity: bind wraps finder, target and
 * source in a GoodsReceiveSuccessActivity_ViewBinding, which does the binding.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsReceiveSuccessActivity_ViewBinder implements ViewBinder<GoodsReceiveSuccessActivity> {
  @Override public Unbinder bind(Finder finder, GoodsReceiveSuccessActivity target, Object source) {
    return new GoodsReceiveSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
