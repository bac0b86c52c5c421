/*
 * Creates a YsAppraiseView_ViewBinding for the target, which binds its five stars and clicks and
 * acts as the Unbinder.
 */
package com.selrinix.defineview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YsAppraiseView_ViewBinder implements ViewBinder<YsAppraiseView> {
  @Override public Unbinder bind(Finder finder, YsAppraiseView target, Object source) {
    return new YsAppraiseView_ViewBinding<>(target, finder, source);
  }
}
