/*
 * ButterKnife ViewBinder for OrderDetailActivity: bind wraps the target, finder and source in an
 * OrderDetailActivity_ViewBinding.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * OrderDetailActivity的ViewBinder
 */

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
        return new OrderDetailActivity_ViewBinding<>(target, finder, source);
    }
}
