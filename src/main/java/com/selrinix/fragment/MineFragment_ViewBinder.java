/*
 * Butter Knife binder: each bind call returns a new MineFragment_ViewBinding built from the target
 * fragment, finder and source.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
    @Override public Unbinder bind(Finder finder, MineFragment target, Object source) {
        return new MineFragment_ViewBinding<>(target, finder, source);
    }
}
