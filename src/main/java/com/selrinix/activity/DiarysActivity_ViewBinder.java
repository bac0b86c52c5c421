/*
 * Binds a DiarysActivity by returning a new DiarysActivity_ViewBinding for the given target,
 * finder and source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiarysActivity_ViewBinder implements ViewBinder<DiarysActivity> {
  @Override public Unbinder bind(Finder finder, DiarysActivity target, Object source) {
    return new DiarysActivity_ViewBinding<>(target, finder, source);
  }
}
