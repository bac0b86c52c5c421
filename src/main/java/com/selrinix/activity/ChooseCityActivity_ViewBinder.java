/*
 * Gives ButterKnife a binder for ChooseCityActivity that creates a ChooseCityActivity_ViewBinding
 * for each bind call.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseCityActivity_ViewBinder implements ViewBinder<ChooseCityActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseCityActivity target, Object source) {
    // The returned Unbinder is what releases the bound views later.
    return new ChooseCityActivity_ViewBinding<>(target, finder, source);
  }
}
