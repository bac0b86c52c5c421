/*
 * Gives ButterKnife a factory that builds a YusaoServiceItemView_ViewBinding to fill the service
 * card's ten widget fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YusaoServiceItemView_ViewBinder implements ViewBinder<YusaoServiceItemView> {
  @Override public Unbinder bind(Finder finder, YusaoServiceItemView target, Object source) {
    return new YusaoServiceItemView_ViewBinding<>(target, finder, source);
  }
}
