/*
 * Gives ButterKnife the factory for AddSmActivity: bind returns an AddSmActivity_ViewBinding that
 * wires the screen's views and clicks and can undo that later.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddSmActivity_ViewBinder implements ViewBinder<AddSmActivity> {
  @Override
  public Unbinder bind(Finder finder, AddSmActivity target, Object source) {
    return new AddSmActivity_ViewBinding<>(target, finder, source);
  }
}
