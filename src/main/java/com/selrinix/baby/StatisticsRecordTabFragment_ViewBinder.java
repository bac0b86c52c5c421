/*
 * Butter Knife entry point for StatisticsRecordTabFragment: bind returns the binding that fills
 * the fragment's list, pull and container fields and later clears them.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsRecordTabFragment_ViewBinder implements ViewBinder<StatisticsRecordTabFragment> {
  @Override public Unbinder bind(Finder finder, StatisticsRecordTabFragment target, Object source) {
    return new StatisticsRecordTabFragment_ViewBinding<>(target, finder, source);
  }
}
