/*
 * Butter Knife entry point for SubmitOrderActivity: bind creates a
 * SubmitOrderActivity_ViewBinding, which does all the lookups, and returns it as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitOrderActivity_ViewBinder
    implements ViewBinder<SubmitOrderActivity> {
  @Override public Unbinder bind(Finder finder, SubmitOrderActivity target,
      Object source) {
    return new SubmitOrderActivity_ViewBinding<>(target, finder, source);
  }
}
