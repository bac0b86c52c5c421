/*
 * Creates a BestSellersFragment_ViewBinding for the target so that Butter Knife can fill its view
 * fields from the source.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BestSellersFragment_ViewBinder implements ViewBinder<BestSellersFragment> {
  @Override
  public Unbinder bind(Finder finder, BestSellersFragment target, Object source) {
    return new BestSellersFragment_ViewBinding<>(target, finder, source);
  }
}
