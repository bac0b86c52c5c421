/*
 * Builds the GoodsOrderTabFragment_ViewBinding that fills the fragment's view fields from source,
 * and returns it as the Unbinder for clearing them.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsOrderTabFragment_ViewBinder implements ViewBinder<com.selrinix.fragment.GoodsOrderTabFragment> {
    @Override
    public Unbinder bind(Finder finder, com.selrinix.fragment.GoodsOrderTabFragment target, Object source) {
        return new com.selrinix.fragment.GoodsOrderTabFragment_ViewBinding<>(target, finder, source);
    }
}
