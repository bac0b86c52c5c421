/*
 * Butter Knife binder for HbStoreFragment; bind creates the HbStoreFragment_ViewBinding that fills
 * its annotated view fields.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HbStoreFragment_ViewBinder implements ViewBinder<HbStoreFragment> {
  @Override
  public Unbinder bind(Finder finder, HbStoreFragment target, Object source) {
    return new HbStoreFragment_ViewBinding<>(target, finder, source);
  }
}
