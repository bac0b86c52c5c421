/*
 * Gives ButterKnife the binding for ServiceDetailActivity by creating a
 * ServiceDetailActivity_ViewBinding from the Finder and source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceDetailActivity_ViewBinder implements ViewBinder<ServiceDetailActivity> {
  @Override public Unbinder bind(Finder finder, ServiceDetailActivity target, Object source) {
    return new ServiceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
