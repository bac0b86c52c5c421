/*
 * Creates the ServiceHeaderItemView binding that sets the tile's three view fields and later
 * clears them.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceHeaderItemView_ViewBinder implements ViewBinder<ServiceHeaderItemView> {

  @Override public Unbinder bind(Finder finder, ServiceHeaderItemView target, Object source) {
    return new ServiceHeaderItemView_ViewBinding<>(target, finder, source);
  }
}
