/*
 * Hands ButterKnife an InformationItemView_ViewBinding that fills the given InformationItemView's
 * fields from source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationItemView_ViewBinder implements ViewBinder<InformationItemView> {
  @Override
  public Unbinder bind(Finder finder, InformationItemView target, Object source) {
    return new InformationItemView_ViewBinding<>(target, finder, source);
  }


}
