/*
 * Creates and returns the StatisticsActivity_ViewBinding that binds the given activity's views
 * from the source, as its Unbinder.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsActivity_ViewBinder implements ViewBinder<StatisticsActivity> {
  @Override public Unbinder bind(final Finder finder, final StatisticsActivity target, Object source) {
    return new StatisticsActivity_ViewBinding<>(target, finder, source);
  }
}
