/*
 * Creates the binding object that fills the target's view fields from source and clears them again
 * on unbind.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceDetailHeaderItemView_ViewBinder implements ViewBinder<ServiceDetailHeaderItemView> {

  @Override public Unbinder bind(Finder finder, ServiceDetailHeaderItemView target, Object source) {
    return new ServiceDetailHeaderItemView_ViewBinding<>(target, finder, source);
  }
}
