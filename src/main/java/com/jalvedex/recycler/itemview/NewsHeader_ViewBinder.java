/*
 * Creates the binding that fills the three view fields of a NewsHeader and returns it as the
 * Unbinder that clears them.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsHeader_ViewBinder implements ViewBinder<NewsHeader> {
  @Override public Unbinder bind(Finder finder, NewsHeader target, Object source) {
    return new NewsHeader_ViewBinding<>(target, finder, source);
  }
}
