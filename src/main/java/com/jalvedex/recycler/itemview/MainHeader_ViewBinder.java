/*
 * ButterKnife binder that hands each bind request for a MainHeader to a new MainHeader_ViewBinding
 * built from target, finder and source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHeader_ViewBinder implements ViewBinder<MainHeader> {
  @Override
  public Unbinder bind(Finder finder, MainHeader target, Object source) {
    return new MainHeader_ViewBinding<>(target, finder, source);
  }
}
