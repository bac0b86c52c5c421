/*
 * Creates a BkCatItemView_ViewBinding that fills the target's view fields from source and returns
 * it as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BkCatItemView_ViewBinder implements ViewBinder<BkCatItemView> {
  @Override public Unbinder bind(Finder finder, final BkCatItemView target, Object source) {
    return new BkCatItemView_ViewBinding<>(target, finder, source);
  }
}
