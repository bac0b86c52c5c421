/*
 * Builds the ServiceCatItemView binding that fills its image, name and root fields, and returns it
 * as the Unbinder that clears them.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceCatItemView_ViewBinder implements ViewBinder<ServiceCatItemView> {
  @Override public Unbinder bind(Finder finder, ServiceCatItemView target, Object source) {
    return new ServiceCatItemView_ViewBinding<>(target, finder, source);
  }
}
