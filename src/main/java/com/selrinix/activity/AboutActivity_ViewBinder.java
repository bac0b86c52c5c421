/*
 * Butter Knife calls this factory to bind AboutActivity. bind returns a new
 * AboutActivity_ViewBinding, which does the view lookups and the later unbinding.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
