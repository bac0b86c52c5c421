/*
 * Gives ButterKnife a factory that builds a WebViewItemView_ViewBinding to fill the web view and
 * root layout fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewItemView_ViewBinder implements ViewBinder<WebViewItemView> {
  @Override public Unbinder bind(Finder finder, WebViewItemView target, Object source) {
    return new WebViewItemView_ViewBinding<>(target, finder, source);
  }
}
