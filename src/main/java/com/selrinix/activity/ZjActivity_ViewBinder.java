/*
 * Butter Knife entry point that binds a ZjActivity by creating a ZjActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZjActivity_ViewBinder implements ViewBinder<ZjActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ZjActivity target,
      Object source) {
    return new ZjActivity_ViewBinding<>(target, finder, source);
  }
}
