/*
 * Gives ButterKnife the binder for PjTabFragment: bind builds a PjTabFragment_ViewBinding that
 * looks up the fragment's views in source.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PjTabFragment_ViewBinder implements ViewBinder<PjTabFragment> {
  @Override public Unbinder bind(final Finder finder, final PjTabFragment target, Object source
  ) {
    return new PjTabFragment_ViewBinding<>(target, finder, source);
  }
}
