/*
 * Creates a TjAllItemView_ViewBinding for the target. That binding does the view lookups in its
 * constructor and serves as the returned Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TjAllItemView_ViewBinder implements ViewBinder<TjAllItemView> {
  @Override
  public Unbinder bind(Finder finder, TjAllItemView target, Object source) {
    return new TjAllItemView_ViewBinding<>(target, finder, source);
  }
}
