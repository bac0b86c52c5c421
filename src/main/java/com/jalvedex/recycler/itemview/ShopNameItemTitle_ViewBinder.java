/*
 * Gives Butter Knife a ShopNameItemTitle_ViewBinding for the target and source, which binds the
 * views and can later unbind them.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopNameItemTitle_ViewBinder implements ViewBinder<ShopNameItemTitle> {
  @Override public Unbinder bind(Finder finder, ShopNameItemTitle target, Object source) {
    return new ShopNameItemTitle_ViewBinding<>(target, finder, source);
  }
}
