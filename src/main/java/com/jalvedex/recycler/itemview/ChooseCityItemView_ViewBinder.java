/*
 * Factory that builds a ChooseCityItemView_ViewBinding for the given row view and source, and
 * returns it as the Unbinder that later clears its fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseCityItemView_ViewBinder implements ViewBinder<ChooseCityItemView> {
  @Override
  public Unbinder bind(Finder finder, ChooseCityItemView target, Object source) {
    return new ChooseCityItemView_ViewBinding<>(target, finder, source);
  }
}
