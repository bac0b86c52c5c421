/*
 * Entry point ButterKnife uses for NewsCommentItemView: bind creates a
 * NewsCommentItemView_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsCommentItemView_ViewBinder implements ViewBinder<NewsCommentItemView> {
  @Override public Unbinder bind(Finder finder, NewsCommentItemView target, Object source) {
    return new NewsCommentItemView_ViewBinding<>(target, finder, source);
  }
}
