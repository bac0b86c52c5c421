/*
 * Gives ButterKnife the binder for ServiceFragment: bind builds a ServiceFragment_ViewBinding that
 * looks up the fragment's views in source.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceFragment_ViewBinder implements ViewBinder<ServiceFragment> {
  @Override public Unbinder bind(final Finder finder, final ServiceFragment target, Object source
  ) {
    return new ServiceFragment_ViewBinding<>(target, finder, source);
  }
}
