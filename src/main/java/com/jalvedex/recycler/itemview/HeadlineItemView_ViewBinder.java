/*
 * Butter Knife binder that creates a HeadlineItemView_ViewBinding for the target and returns it as
 * the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeadlineItemView_ViewBinder implements ViewBinder<HeadlineItemView> {
  @Override
  public Unbinder bind(Finder finder, HeadlineItemView target, Object source) {
    return new HeadlineItemView_ViewBinding<>(target, finder, source);
  }
}
