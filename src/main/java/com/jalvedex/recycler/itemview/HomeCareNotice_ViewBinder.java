/*
 * Butter Knife binder that creates a HomeCareNotice_ViewBinding for the target and returns it as
 * the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeCareNotice_ViewBinder implements ViewBinder<HomeCareNotice> {
  @Override
  public Unbinder bind(Finder finder, HomeCareNotice target, Object source) {
    return new HomeCareNotice_ViewBinding<>(target, finder, source);
  }
}
