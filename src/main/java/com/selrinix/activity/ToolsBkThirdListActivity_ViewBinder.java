package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Use this class as ViewBinder for target whose type is com.selrinix.activity.ToolsBkThirdListActivity
 * This class is generated. DON'T MODIFY THIS!
 */
public final class ToolsBkThirdListActivity_ViewBinder implements ViewBinder<ToolsBkThirdListActivity> {
  /**
   * Each bind returns a new binding, which holds the target until unbind is called.
   */
  @Override
  public Unbinder bind(final Finder finder, final ToolsBkThirdListActivity target, Object source) {
    return new ToolsBkThirdListActivity_ViewBinding<>(target, finder, source);
  }
}
