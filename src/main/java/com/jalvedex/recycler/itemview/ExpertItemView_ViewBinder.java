/*
 * Creates the ExpertItemView_ViewBinding that looks up and assigns an ExpertItemView's bound views
 * from the source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpertItemView_ViewBinder implements ViewBinder<ExpertItemView> {
  @Override public Unbinder bind(Finder finder, ExpertItemView target, Object source) {
    return new ExpertItemView_ViewBinding<>(target, finder, source);
  }
}
