/*
 * ButterKnife entry point for StoreFragment: bind hands the target, finder and source to a new
 * StoreFragment_ViewBinding.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreFragment_ViewBinder implements ViewBinder<StoreFragment> {
  @Override
  public Unbinder bind(Finder finder, StoreFragment target, Object source) {
    return new StoreFragment_ViewBinding<>(target, finder, source);
  }
}
