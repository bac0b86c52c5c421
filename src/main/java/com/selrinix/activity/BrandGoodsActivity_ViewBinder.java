/*
 * Creates the binding that fills BrandGoodsActivity's two bound views from the given source and
 * returns it as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandGoodsActivity_ViewBinder implements ViewBinder<BrandGoodsActivity> {
    @Override
    public Unbinder bind(Finder finder, BrandGoodsActivity target, Object source) {
        return new BrandGoodsActivity_ViewBinding<>(target, finder, source);
    }
}
