/*
 * Creates the DisableGoodsItemTitle_ViewBinding that assigns a DisableGoodsItemTitle's count,
 * clear and root views from the source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisableGoodsItemTitle_ViewBinder implements ViewBinder<DisableGoodsItemTitle> {
  @Override public Unbinder bind(Finder finder, DisableGoodsItemTitle target, Object source) {
    return new DisableGoodsItemTitle_ViewBinding<>(target, finder, source);
  }
}
