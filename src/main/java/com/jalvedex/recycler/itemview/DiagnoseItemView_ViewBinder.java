/*
 * Creates the DiagnoseItemView_ViewBinding that looks up and assigns a DiagnoseItemView's bound
 * views from the source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiagnoseItemView_ViewBinder implements ViewBinder<DiagnoseItemView> {
  @Override public Unbinder bind(Finder finder, DiagnoseItemView target, Object source) {
    return new DiagnoseItemView_ViewBinding<>(target, finder, source);
  }
}
