/*
 * Butter Knife binder for HeadLineFragment; bind returns a HeadLineFragment_ViewBinding that fills
 * its annotated view fields.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeadLineFragment_ViewBinder implements ViewBinder<HeadLineFragment> {
  @Override
  public Unbinder bind(Finder finder, HeadLineFragment target, Object source) {
    return new HeadLineFragment_ViewBinding<>(target, finder, source);
  }
}
