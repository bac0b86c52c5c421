/*
 * ButterKnife uses this factory to bind a StoreTabFragment; it hands back the
 * StoreTabFragment_ViewBinding that finds and later clears its views.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreTabFragment_ViewBinder implements ViewBinder<StoreTabFragment> {
  @Override public Unbinder bind(Finder finder, StoreTabFragment target, Object source) {
    return new StoreTabFragment_ViewBinding<>(target, finder, source);
  }
}
