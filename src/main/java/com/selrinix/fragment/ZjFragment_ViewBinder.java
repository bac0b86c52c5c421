/*
 * ButterKnife uses this factory to bind a ZjFragment; it returns the ZjFragment_ViewBinding that
 * finds and later clears its views.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZjFragment_ViewBinder implements ViewBinder<ZjFragment> {
  @Override public Unbinder bind(Finder finder, ZjFragment target, Object source) {
    return new ZjFragment_ViewBinding<>(target, finder, source);
  }
}
