/*
 * Binds a CardDetailActivity by creating a CardDetailActivity_ViewBinding for the target, finder
 * and source, and returns it as the Unbinder that later releases the binding.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CardDetailActivity_ViewBinder implements ViewBinder<CardDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CardDetailActivity target, Object source) {
    return new CardDetailActivity_ViewBinding<>(target, finder, source);
  }
}
