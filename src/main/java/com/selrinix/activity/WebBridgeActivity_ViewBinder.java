/*
 * Creates the WebBridgeActivity_ViewBinding for a target, which does the view lookups and returns
 * the Unbinder that clears them.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebBridgeActivity_ViewBinder implements ViewBinder<WebBridgeActivity> {
  @Override public Unbinder bind(Finder finder, WebBridgeActivity target, Object source) {
    return new WebBridgeActivity_ViewBinding<>(target, finder, source);
  }
}
