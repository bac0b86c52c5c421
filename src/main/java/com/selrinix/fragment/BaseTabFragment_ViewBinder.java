package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a BaseTabFragment_ViewBinding for the target so that Butter Knife can fill its view
 * fields from the source.
 */
public final class BaseTabFragment_ViewBinder implements ViewBinder<BaseTabFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseTabFragment target, Object source) {
    return new BaseTabFragment_ViewBinding<>(target, finder, source);
  }
}
