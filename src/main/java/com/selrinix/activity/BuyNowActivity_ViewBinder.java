/*
 * Creates the binding that fills BuyNowActivity's bound views from the given source and returns it
 * as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyNowActivity_ViewBinder implements ViewBinder<BuyNowActivity> {
    @Override
    public Unbinder bind(Finder finder, BuyNowActivity target, Object source) {
        return new BuyNowActivity_ViewBinding<>(target, finder, source);
    }
}
