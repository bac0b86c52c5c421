/*
 * Butter Knife entry point whose bind method returns a StatisticsTabFragment_ViewBinding that
 * fills the fragment's view fields from source.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsTabFragment_ViewBinder implements ViewBinder<StatisticsTabFragment> {
  @Override public Unbinder bind(Finder finder, StatisticsTabFragment target, Object source) {
    return new StatisticsTabFragment_ViewBinding<>(target, finder, source);
  }
}
