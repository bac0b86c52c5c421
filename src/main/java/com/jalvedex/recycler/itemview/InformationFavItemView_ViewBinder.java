/*
 * Hands ButterKnife an InformationFavItemView_ViewBinding that fills the given
 * InformationFavItemView's fields from source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationFavItemView_ViewBinder implements ViewBinder<InformationFavItemView> {
  @Override
  public Unbinder bind(Finder finder, InformationFavItemView target, Object source) {
    return new InformationFavItemView_ViewBinding<>(target, finder, source);
  }


}
