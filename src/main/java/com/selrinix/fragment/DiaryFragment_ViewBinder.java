/*
 * Builds the DiaryFragment_ViewBinding that fills the fragment's view fields from source, and
 * returns it as the Unbinder that later clears them.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiaryFragment_ViewBinder implements ViewBinder<com.selrinix.fragment.DiaryFragment> {
    @Override
    public Unbinder bind(Finder finder, com.selrinix.fragment.DiaryFragment target, Object source) {
        return new com.selrinix.fragment.DiaryFragment_ViewBinding<>(target, finder, source);
    }
}
