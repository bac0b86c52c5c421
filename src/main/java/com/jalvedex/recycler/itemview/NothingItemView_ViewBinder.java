/*
 * Returns a NothingItemView_ViewBinding built from the finder, target and source, as the Unbinder
 * used later to release that view's bindings.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NothingItemView_ViewBinder implements ViewBinder<NothingItemView> {
  @Override public Unbinder bind(Finder finder, NothingItemView target, Object source) {
    return new NothingItemView_ViewBinding<>(target, finder, source);
  }
}
