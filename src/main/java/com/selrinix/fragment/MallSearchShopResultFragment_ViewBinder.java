/*
 * Butter Knife factory that passes the fragment, finder and source to a new
 * MallSearchShopResultFragment_ViewBinding, which assigns the fields.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallSearchShopResultFragment_ViewBinder implements ViewBinder<MallSearchShopResultFragment> {
  @Override
  public Unbinder bind(Finder finder, MallSearchShopResultFragment target, Object source) {
    return new MallSearchShopResultFragment_ViewBinding<>(target, finder, source);
  }
}
