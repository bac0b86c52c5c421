/*
 * Gives ButterKnife the factory for AddWnActivity: bind returns an AddWnActivity_ViewBinding built
 * from the target and the source.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddWnActivity_ViewBinder implements ViewBinder<AddWnActivity> {
  @Override
  public Unbinder bind(Finder finder, AddWnActivity target, Object source) {
    return new AddWnActivity_ViewBinding<>(target, finder, source);
  }
}
