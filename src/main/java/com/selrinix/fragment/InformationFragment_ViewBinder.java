/*
 * Binds an InformationFragment by creating its InformationFragment_ViewBinding and returning it as
 * the Unbinder the caller uses later to release the views.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationFragment_ViewBinder implements ViewBinder<InformationFragment> {
  @Override
  public Unbinder bind(Finder finder, InformationFragment target, Object source) {
    return new InformationFragment_ViewBinding<>(target, finder, source);
  }
}
