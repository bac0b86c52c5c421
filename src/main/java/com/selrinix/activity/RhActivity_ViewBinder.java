/*
 * Gives ButterKnife the binding for RhActivity by creating an RhActivity_ViewBinding from the
 * given Finder and source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RhActivity_ViewBinder implements ViewBinder<RhActivity> {
  @Override public Unbinder bind(Finder finder, RhActivity target, Object source) {
    return new RhActivity_ViewBinding<>(target, finder, source);
  }
}
