/*
 * Builds the GoodsDetailPage2Fragment_ViewBinding that fills the fragment's view fields from
 * source, and returns it as the Unbinder for clearing them.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailPage2Fragment_ViewBinder implements ViewBinder<com.selrinix.fragment.GoodsDetailPage2Fragment> {
    @Override
    public Unbinder bind(Finder finder, com.selrinix.fragment.GoodsDetailPage2Fragment target, Object source) {
        return new com.selrinix.fragment.GoodsDetailPage2Fragment_ViewBinding<>(target, finder, source);
    }
}
