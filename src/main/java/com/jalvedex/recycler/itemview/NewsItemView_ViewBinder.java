/*
 * Creates the binding for a NewsItemView and returns it as the Unbinder later used to null the
 * view's eight fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsItemView_ViewBinder implements ViewBinder<NewsItemView> {
  @Override public Unbinder bind(Finder finder, NewsItemView target, Object source) {
    return new NewsItemView_ViewBinding<>(target, finder, source);
  }
}
