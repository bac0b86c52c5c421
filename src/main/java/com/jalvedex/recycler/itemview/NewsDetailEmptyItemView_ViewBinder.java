/*
 * Creates the binding object for a NewsDetailEmptyItemView and returns it as the Unbinder that
 * later clears the view's fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailEmptyItemView_ViewBinder implements ViewBinder<NewsDetailEmptyItemView> {
  @Override public Unbinder bind(Finder finder, NewsDetailEmptyItemView target, Object source) {
    return new NewsDetailEmptyItemView_ViewBinding<>(target, finder, source);
  }
}
