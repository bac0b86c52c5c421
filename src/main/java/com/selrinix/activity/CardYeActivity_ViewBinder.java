package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CardYeActivity_ViewBinder implements ViewBinder<CardYeActivity> {
  /**
   * Called by ButterKnife.bind. Creates the binding that fills the four view fields.
   */
  @Override
  public Unbinder bind(Finder finder, CardYeActivity target, Object source) {
    return new CardYeActivity_ViewBinding<>(target, finder, source);
  }
}
