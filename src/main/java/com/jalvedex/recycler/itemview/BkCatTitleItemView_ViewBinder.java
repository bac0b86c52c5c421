/*
 * Creates a BkCatTitleItemView_ViewBinding that fills the target's view fields from source and
 * returns it as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BkCatTitleItemView_ViewBinder implements ViewBinder<BkCatTitleItemView> {
  @Override public Unbinder bind(Finder finder, final BkCatTitleItemView target, Object source) {
    return new BkCatTitleItemView_ViewBinding<>(target, finder, source);
  }
}
