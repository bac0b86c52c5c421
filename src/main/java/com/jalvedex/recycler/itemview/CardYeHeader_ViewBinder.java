/*
 * Factory that builds a CardYeHeader_ViewBinding for the given header and view source, and returns
 * it as an Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardYeHeader_ViewBinder implements ViewBinder<CardYeHeader> {
  @Override
  public Unbinder bind(Finder finder, CardYeHeader target, Object source) {
    return new CardYeHeader_ViewBinding<>(target, finder, source);
  }
}
