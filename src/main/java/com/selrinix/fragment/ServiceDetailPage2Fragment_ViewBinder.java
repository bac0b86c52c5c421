/*
 * ButterKnife entry point for ServiceDetailPage2Fragment: bind wraps the target, finder and source
 * in a new ServiceDetailPage2Fragment_ViewBinding and returns it as the Unbinder.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceDetailPage2Fragment_ViewBinder implements ViewBinder<ServiceDetailPage2Fragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceDetailPage2Fragment target, Object source) {
    return new ServiceDetailPage2Fragment_ViewBinding<>(target, finder, source);
  }
}
