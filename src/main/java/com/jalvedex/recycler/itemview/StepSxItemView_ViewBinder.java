/*
 * Butter Knife entry point that creates the field binding for a StepSxItemView from a finder and
 * source view.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StepSxItemView_ViewBinder implements ViewBinder<StepSxItemView> {
  @Override public Unbinder bind(Finder finder, StepSxItemView target, Object source) {
    return new StepSxItemView_ViewBinding<>(target, finder, source);
  }
}
