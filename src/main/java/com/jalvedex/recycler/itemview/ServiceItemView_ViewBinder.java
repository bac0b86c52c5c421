/*
 * Creates the ServiceItemView_ViewBinding that fills this row's view fields from source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceItemView_ViewBinder implements ViewBinder<ServiceItemView> {

  @Override public Unbinder bind(Finder finder, ServiceItemView target, Object source) {
    return new ServiceItemView_ViewBinding<>(target, finder, source);
  }
}
