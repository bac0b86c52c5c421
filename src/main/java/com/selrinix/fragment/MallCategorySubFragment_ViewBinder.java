/*
 * Binds a MallCategorySubFragment by creating its MallCategorySubFragment_ViewBinding and
 * returning it as the Unbinder used later to release the views.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallCategorySubFragment_ViewBinder implements ViewBinder<MallCategorySubFragment> {
  @Override
  public Unbinder bind(Finder finder, MallCategorySubFragment target, Object source) {
    return new MallCategorySubFragment_ViewBinding<>(target, finder, source);
  }
}
