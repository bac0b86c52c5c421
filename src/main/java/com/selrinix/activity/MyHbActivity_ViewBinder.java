/*
 * Lets ButterKnife obtain a MyHbActivity_ViewBinding for a given activity and view source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHbActivity_ViewBinder implements ViewBinder<MyHbActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyHbActivity target, Object source) {
    return new MyHbActivity_ViewBinding<>(target, finder, source);
  }
}
