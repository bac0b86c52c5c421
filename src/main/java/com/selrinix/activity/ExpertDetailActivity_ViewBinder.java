/*
 * Gives ButterKnife the binding object for ExpertDetailActivity by creating an
 * ExpertDetailActivity_ViewBinding for the given target and view source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpertDetailActivity_ViewBinder implements ViewBinder<ExpertDetailActivity> {
  @Override public Unbinder bind(Finder finder, ExpertDetailActivity target, Object source) {
    return new ExpertDetailActivity_ViewBinding<>(target, finder, source);
  }
}
