/*
 * Gives ButterKnife a factory that builds a WlGoodsItemView_ViewBinding to fill the image and root
 * layout fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WlGoodsItemView_ViewBinder implements ViewBinder<WlGoodsItemView> {
  @Override public Unbinder bind(Finder finder, WlGoodsItemView target, Object source) {
    return new WlGoodsItemView_ViewBinding<>(target, finder, source);
  }
}
