package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Use this class as ViewBinder for target whose type is com.selrinix.activity.ToolsEatSearchActivity
 * This class is generated. DON'T MODIFY THIS!
 */
public final class ToolsEatSearchActivity_ViewBinder implements ViewBinder<ToolsEatSearchActivity> {
  /**
   * Each bind returns a new binding, which holds the target until unbind is called.
   */
  @Override
  public Unbinder bind(final Finder finder, final ToolsEatSearchActivity target, Object source) {
    return new ToolsEatSearchActivity_ViewBinding<>(target, finder, source);
  }
}
