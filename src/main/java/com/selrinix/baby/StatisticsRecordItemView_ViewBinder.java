/*
 * Butter Knife entry point for StatisticsRecordItemView: bind returns the binding that fills the
 * row's view fields and later clears them.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsRecordItemView_ViewBinder implements ViewBinder<StatisticsRecordItemView> {
  @Override public Unbinder bind(Finder finder, StatisticsRecordItemView target, Object source) {
    return new StatisticsRecordItemView_ViewBinding<>(target, finder, source);
  }
}
