/*
 * Butter Knife factory that passes the fragment, finder and source to a new
 * MallSearchGoodsResultFragment_ViewBinding, which assigns the fields.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallSearchGoodsResultFragment_ViewBinder implements ViewBinder<MallSearchGoodsResultFragment> {
  @Override
  public Unbinder bind(Finder finder, MallSearchGoodsResultFragment target, Object source) {
    return new MallSearchGoodsResultFragment_ViewBinding<>(target, finder, source);
  }
}
