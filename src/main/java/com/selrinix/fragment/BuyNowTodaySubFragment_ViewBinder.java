/*
 * Butter Knife entry point that creates the view binding for BuyNowTodaySubFragment from a finder
 * and a source.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyNowTodaySubFragment_ViewBinder implements ViewBinder<BuyNowTodaySubFragment> {
  @Override public Unbinder bind(Finder finder, BuyNowTodaySubFragment target, Object source) {
    return new BuyNowTodaySubFragment_ViewBinding<>(target, finder, source);
  }
}
