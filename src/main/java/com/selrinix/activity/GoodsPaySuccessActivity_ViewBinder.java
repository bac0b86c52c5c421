/*
 * Gives ButterKnife a factory for GoodsPaySuccessActivity: bind wraps finder, target and source in
 * a GoodsPaySuccessActivity_ViewBinding, which does all the work.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsPaySuccessActivity_ViewBinder implements ViewBinder<GoodsPaySuccessActivity> {
  @Override public Unbinder bind(Finder finder, GoodsPaySuccessActivity target, Object source) {
    return new GoodsPaySuccessActivity_ViewBinding<>(target, finder, source);
  }
}
