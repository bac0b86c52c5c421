/*
 * Returns a new PartnerActivity_ViewBinding for the given target; that binding does the view
 * lookups and is released through the returned Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PartnerActivity_ViewBinder implements ViewBinder<PartnerActivity> {
  @Override
  public Unbinder bind(Finder finder, PartnerActivity target, Object source) {
    return new PartnerActivity_ViewBinding<>(target, finder, source);
  }
}
