/*
 * ButterKnife entry point for ServiceDetailPage1Fragment: bind wraps the target, finder and source
 * in a new ServiceDetailPage1Fragment_ViewBinding and returns it as the Unbinder.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceDetailPage1Fragment_ViewBinder implements ViewBinder<ServiceDetailPage1Fragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceDetailPage1Fragment target, Object source) {
    return new ServiceDetailPage1Fragment_ViewBinding<>(target, finder, source);
  }
}
