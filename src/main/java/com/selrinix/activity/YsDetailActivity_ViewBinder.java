/*
 * ButterKnife entry point for YsDetailActivity: bind returns a YsDetailActivity_ViewBinding that
 * assigns the activity's annotated views from source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YsDetailActivity_ViewBinder implements ViewBinder<YsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, YsDetailActivity target, Object source) {
    return new YsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
