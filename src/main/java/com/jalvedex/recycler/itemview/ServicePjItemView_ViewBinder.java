/*
 * Lets Butter Knife bind a ServicePjItemView: bind creates a ServicePjItemView_ViewBinding that
 * looks up its views and can later unbind them.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServicePjItemView_ViewBinder implements ViewBinder<ServicePjItemView> {
  @Override public Unbinder bind(Finder finder, ServicePjItemView target, Object source) {
    return new ServicePjItemView_ViewBinding<>(target, finder, source);
  }
}
