/*
 * Binds an InformationActivity by constructing an InformationActivity_ViewBinding, which is
 * returned as the Unbinder that later undoes it.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationActivity_ViewBinder implements ViewBinder<InformationActivity> {
  @Override public Unbinder bind(Finder finder, InformationActivity target, Object source) {
    return new InformationActivity_ViewBinding<>(target, finder, source);
  }
}
