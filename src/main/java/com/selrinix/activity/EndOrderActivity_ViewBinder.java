/*
 * Gives ButterKnife the binding object for EndOrderActivity by creating an
 * EndOrderActivity_ViewBinding for the given target and view source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EndOrderActivity_ViewBinder implements ViewBinder<EndOrderActivity> {
  @Override public Unbinder bind(Finder finder, EndOrderActivity target, Object source) {
    return new EndOrderActivity_ViewBinding<>(target, finder, source);
  }
}
