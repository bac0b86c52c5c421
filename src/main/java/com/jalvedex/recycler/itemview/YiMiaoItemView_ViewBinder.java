/*
 * Gives ButterKnife a factory that builds a YiMiaoItemView_ViewBinding to fill the time,
 * part-container and root fields.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YiMiaoItemView_ViewBinder implements ViewBinder<YiMiaoItemView> {
  @Override public Unbinder bind(Finder finder, YiMiaoItemView target, Object source) {
    return new YiMiaoItemView_ViewBinding<>(target, finder, source);
  }
}
