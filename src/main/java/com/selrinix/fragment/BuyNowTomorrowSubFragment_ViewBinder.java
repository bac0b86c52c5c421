/*
 * Butter Knife entry point that creates the view binding for BuyNowTomorrowSubFragment from a
 * finder and a source.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyNowTomorrowSubFragment_ViewBinder implements ViewBinder<BuyNowTomorrowSubFragment> {
  @Override public Unbinder bind(Finder finder, BuyNowTomorrowSubFragment target, Object source) {
    return new BuyNowTomorrowSubFragment_ViewBinding<>(target, finder, source);
  }
}
