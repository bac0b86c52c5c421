/*
 * Butter Knife entry point that creates the view-field binding for a StoreDetailVbItemView from a
 * finder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetailVbItemView_ViewBinder implements ViewBinder<StoreDetailVbItemView> {
  @Override public Unbinder bind(Finder finder, StoreDetailVbItemView target, Object source) {
    return new StoreDetailVbItemView_ViewBinding<>(target, finder, source);
  }
}
