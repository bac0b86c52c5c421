/*
 * Creates a BaseListTabFragment_ViewBinding for the target so that Butter Knife can fill its view
 * fields from the source.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseListTabFragment_ViewBinder implements ViewBinder<BaseListTabFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseListTabFragment target, Object source) {
    return new BaseListTabFragment_ViewBinding<>(target, finder, source);
  }
}
