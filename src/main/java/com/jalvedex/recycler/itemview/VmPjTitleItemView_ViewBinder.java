/*
 * Creates a VmPjTitleItemView_ViewBinding for the target. That binding does the lookups in its
 * constructor and is returned as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VmPjTitleItemView_ViewBinder implements ViewBinder<VmPjTitleItemView> {
  @Override
  public Unbinder bind(Finder finder, VmPjTitleItemView target, Object source) {
    return new VmPjTitleItemView_ViewBinding<>(target, finder, source);
  }
}
