/*
 * Entry point ButterKnife uses for MsgItemView: bind wraps the target and source in a new
 * MsgItemView_ViewBinding and returns it.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgItemView_ViewBinder implements ViewBinder<MsgItemView> {
  @Override public Unbinder bind(Finder finder, MsgItemView target, Object source) {
    return new MsgItemView_ViewBinding<>(target, finder, source);
  }
}
