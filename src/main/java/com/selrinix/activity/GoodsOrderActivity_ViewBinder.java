/*
 * Butter Knife factory that binds a GoodsOrderActivity by returning a
 * GoodsOrderActivity_ViewBinding.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class GoodsOrderActivity_ViewBinder implements ViewBinder<GoodsOrderActivity> {
  @Override public Unbinder bind(Finder finder, GoodsOrderActivity target, Object source) {
    return new GoodsOrderActivity_ViewBinding<>(target, finder, source);
  }
}
