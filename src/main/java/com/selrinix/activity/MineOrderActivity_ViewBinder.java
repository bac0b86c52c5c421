/*
 * Implements the ButterKnife ViewBinder contract for the order list screen by returning a new
 * binding that fills its four view fields.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineOrderActivity_ViewBinder implements ViewBinder<MineOrderActivity> {
    @Override
    public Unbinder bind(Finder finder, final MineOrderActivity target, Object source) {
        return new MineOrderActivity_ViewBinding<>(target, finder, source);
    }
}
