/*
 * Gives ButterKnife a factory that builds a VtTitleView_ViewBinding, which fills the view's fields
 * from source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VtTitleView_ViewBinder implements ViewBinder<VtTitleView> {
  @Override public Unbinder bind(Finder finder, VtTitleView target, Object source) {
    return new VtTitleView_ViewBinding<>(target, finder, source);
  }
}
