/*
 * Builds a binding that fills MallHomeSubFragment's view fields from source and returns it so the
 * caller can later unbind them.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallHomeSubFragment_ViewBinder implements ViewBinder<MallHomeSubFragment> {
  @Override public Unbinder bind(Finder finder, MallHomeSubFragment target, Object source) {
    return new MallHomeSubFragment_ViewBinding<>(target, finder, source);
  }
}
