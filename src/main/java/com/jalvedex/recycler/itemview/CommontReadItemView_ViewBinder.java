/*
 * Factory that builds a CommontReadItemView_ViewBinding for the given row view and source, and
 * returns it as the Unbinder that later releases its fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommontReadItemView_ViewBinder implements ViewBinder<CommontReadItemView> {
  @Override
  public Unbinder bind(Finder finder, CommontReadItemView target, Object source) {
    return new CommontReadItemView_ViewBinding<>(target, finder, source);
  }
}
