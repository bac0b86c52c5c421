/*
 * Creates a BkCatContenttemView_ViewBinding that fills the target's view fields from source and
 * returns it as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BkCatContenttemView_ViewBinder implements ViewBinder<BkCatContenttemView> {
  @Override public Unbinder bind(Finder finder, final BkCatContenttemView target, Object source) {
    return new BkCatContenttemView_ViewBinding<>(target, finder, source);
  }
}
