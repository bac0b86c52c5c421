/*
 * Creates the EmptyItemView_ViewBinding that assigns an EmptyItemView's image, title and layout
 * views from the source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyItemView_ViewBinder implements ViewBinder<EmptyItemView> {
  @Override public Unbinder bind(Finder finder, EmptyItemView target, Object source) {
    return new EmptyItemView_ViewBinding<>(target, finder, source);
  }
}
