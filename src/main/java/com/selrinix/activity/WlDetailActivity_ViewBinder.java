/*
 * ButterKnife entry point for WlDetailActivity: bind returns a WlDetailActivity_ViewBinding that
 * assigns the activity's eight view fields.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WlDetailActivity_ViewBinder implements ViewBinder<WlDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WlDetailActivity target, Object source) {
    return new WlDetailActivity_ViewBinding<>(target, finder, source);
  }
}
