/*
 * Butter Knife entry point that creates the view-field binding for a store detail header.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetailHeaderItemView_ViewBinder implements ViewBinder<StoreDetailHeaderItemView> {
  @Override public Unbinder bind(Finder finder, StoreDetailHeaderItemView target, Object source) {
    return new StoreDetailHeaderItemView_ViewBinding<>(target, finder, source);
  }
}
