/*
 * Factory that builds a CardXfmxItemView_ViewBinding for the given view and source, and returns it
 * as the Unbinder that later clears the bound fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardXfmxItemView_ViewBinder implements ViewBinder<CardXfmxItemView> {
  @Override
  public Unbinder bind(Finder finder, CardXfmxItemView target, Object source) {
    return new CardXfmxItemView_ViewBinding<>(target, finder, source);
  }
}
