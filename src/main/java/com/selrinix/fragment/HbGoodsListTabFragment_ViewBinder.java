/*
 * Builds the HbGoodsListTabFragment_ViewBinding that fills the fragment's view fields from source,
 * and returns it as the Unbinder for clearing them.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HbGoodsListTabFragment_ViewBinder implements ViewBinder<com.selrinix.fragment.HbGoodsListTabFragment> {
    @Override
    public Unbinder bind(Finder finder, com.selrinix.fragment.HbGoodsListTabFragment target, Object source) {
        return new com.selrinix.fragment.HbGoodsListTabFragment_ViewBinding<>(target, finder, source);
    }
}
