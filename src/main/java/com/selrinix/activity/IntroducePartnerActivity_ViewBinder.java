/*
 * Butter Knife entry point for the partner list screen: bind returns a new binding for the target,
 * which serves as its Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntroducePartnerActivity_ViewBinder implements ViewBinder<IntroducePartnerActivity> {
  @Override
  public Unbinder bind(Finder finder, IntroducePartnerActivity target, Object source) {
    return new IntroducePartnerActivity_ViewBinding<>(target, finder, source);
  }
}
