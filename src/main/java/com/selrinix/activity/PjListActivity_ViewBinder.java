/*
 * Hands ButterKnife a PjListActivity_ViewBinding that fills the activity's title, pager and
 * tab-strip fields from the given source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PjListActivity_ViewBinder implements ViewBinder<PjListActivity> {
  @Override
  public Unbinder bind(Finder finder, PjListActivity target, Object source) {
    return new PjListActivity_ViewBinding<>(target, finder, source);
  }
}
