package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Use this class as ViewBinder for target whose type is com.selrinix.activity.ToolsEatDetailActivity
 * This class is generated. DON'T MODIFY THIS!
 */
public final class ToolsEatDetailActivity_ViewBinder implements ViewBinder<ToolsEatDetailActivity> {
  /**
   * Each bind returns a new binding, which holds the target until unbind is called.
   */
  @Override
  public Unbinder bind(final Finder finder, final ToolsEatDetailActivity target, Object source) {
    return new ToolsEatDetailActivity_ViewBinding<>(target, finder, source);
  }
}
