/*
 * Butter Knife entry point for StatisticsRecordActivity: bind returns the binding that fills the
 * activity's view fields and later clears them.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsRecordActivity_ViewBinder implements ViewBinder<StatisticsRecordActivity> {
  @Override public Unbinder bind(Finder finder, StatisticsRecordActivity target, Object source) {
    return new StatisticsRecordActivity_ViewBinding<>(target, finder, source);
  }
}
