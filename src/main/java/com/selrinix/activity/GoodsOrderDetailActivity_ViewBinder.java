/*
 * ButterKnife's entry point for binding GoodsOrderDetailActivity: bind wraps the target, finder
 * and source in a new GoodsOrderDetailActivity_ViewBinding, which does the binding and later
 * undoes it.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsOrderDetailActivity_ViewBinder implements ViewBinder<GoodsOrderDetailActivity> {

    public GoodsOrderDetailActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, GoodsOrderDetailActivity target, Object source) {
        return new GoodsOrderDetailActivity_ViewBinding<>(target, finder, source);
    }
}
