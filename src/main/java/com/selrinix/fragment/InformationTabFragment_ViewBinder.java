/*
 * Binds an InformationTabFragment by creating its InformationTabFragment_ViewBinding, which the
 * caller keeps as the Unbinder for later release.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationTabFragment_ViewBinder implements ViewBinder<InformationTabFragment> {
  @Override
  public Unbinder bind(Finder finder, InformationTabFragment target, Object source) {
    return new InformationTabFragment_ViewBinding<>(target, finder, source);
  }
}
