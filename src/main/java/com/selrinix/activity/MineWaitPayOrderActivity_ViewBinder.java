/*
 * Creates a `MineWaitPayOrderActivity_ViewBinding` that fills the target activity's annotated view
 * fields from `source`.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineWaitPayOrderActivity_ViewBinder implements ViewBinder<MineWaitPayOrderActivity> {
  @Override public Unbinder bind(Finder finder, MineWaitPayOrderActivity target, Object source) {
    return new MineWaitPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
