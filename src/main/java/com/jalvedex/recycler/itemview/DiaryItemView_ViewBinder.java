/*
 * Creates the DiaryItemView_ViewBinding that looks up and assigns a DiaryItemView's bound views
 * from the source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiaryItemView_ViewBinder implements ViewBinder<DiaryItemView> {
  @Override public Unbinder bind(Finder finder, DiaryItemView target, Object source) {
    return new DiaryItemView_ViewBinding<>(target, finder, source);
  }
}
