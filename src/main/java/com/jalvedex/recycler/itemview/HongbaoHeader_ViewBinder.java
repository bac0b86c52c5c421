/*
 * Hands ButterKnife a HongbaoHeader_ViewBinding that fills the given HongbaoHeader's fields from
 * source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HongbaoHeader_ViewBinder implements ViewBinder<HongbaoHeader> {
  @Override
  public Unbinder bind(Finder finder, HongbaoHeader target, Object source) {
    return new HongbaoHeader_ViewBinding<>(target, finder, source);
  }
}
