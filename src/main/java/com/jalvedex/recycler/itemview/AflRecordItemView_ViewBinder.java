/*
 * Creates an AflRecordItemView_ViewBinding for the target, which fills its view fields from source
 * and returns it as the Unbinder.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AflRecordItemView_ViewBinder implements ViewBinder<AflRecordItemView> {
  @Override public Unbinder bind(Finder finder, final AflRecordItemView target, Object source) {
    return new AflRecordItemView_ViewBinding<>(target, finder, source);
  }
}
