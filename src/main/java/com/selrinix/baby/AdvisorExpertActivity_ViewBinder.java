/*
 * Creates the view binding for an AdvisorExpertActivity, searching source through the given
 * Finder, and returns it so its unbind can later undo the binding.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdvisorExpertActivity_ViewBinder implements ViewBinder<AdvisorExpertActivity> {
  @Override
  public Unbinder bind(Finder finder, AdvisorExpertActivity target, Object source) {
    return new AdvisorExpertActivity_ViewBinding<>(target, finder, source);
  }
}
