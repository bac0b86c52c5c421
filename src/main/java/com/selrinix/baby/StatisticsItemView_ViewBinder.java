/*
 * Creates and returns a StatisticsItemView_ViewBinding built from the given finder, item view and
 * source, as its Unbinder.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsItemView_ViewBinder implements ViewBinder<StatisticsItemView> {
  @Override public Unbinder bind(final Finder finder, final StatisticsItemView target, Object source) {
    return new StatisticsItemView_ViewBinding<>(target, finder, source);
  }
}
