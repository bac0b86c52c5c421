/*
 * Binds a MemberCardItemView by returning a new MemberCardItemView_ViewBinding, whose unbind later
 * releases the same fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemberCardItemView_ViewBinder implements ViewBinder<MemberCardItemView> {
  @Override public Unbinder bind(Finder finder, MemberCardItemView target, Object source) {
    return new MemberCardItemView_ViewBinding<>(target, finder, source);
  }
}
