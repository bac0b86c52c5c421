/*
 * Butter Knife entry point for the customer-introduction screen: bind returns a new binding for
 * the target, and that binding is also its Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntroduceCustomersActivity_ViewBinder implements ViewBinder<IntroduceCustomersActivity> {
  @Override
  public Unbinder bind(Finder finder, IntroduceCustomersActivity target, Object source) {
    return new IntroduceCustomersActivity_ViewBinding<>(target, finder, source);
  }
}
