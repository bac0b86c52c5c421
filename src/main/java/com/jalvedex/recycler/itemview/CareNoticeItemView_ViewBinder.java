/*
 * Factory that pairs a CareNoticeItemView with its view source by building a
 * CareNoticeItemView_ViewBinding, returned as the Unbinder that later nulls the bound view fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CareNoticeItemView_ViewBinder implements ViewBinder<CareNoticeItemView> {
  @Override
  public Unbinder bind(Finder finder, CareNoticeItemView target, Object source) {
    return new CareNoticeItemView_ViewBinding<>(target, finder, source);
  }
}
