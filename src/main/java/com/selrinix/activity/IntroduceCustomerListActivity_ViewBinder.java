/*
 * Binds an IntroduceCustomerListActivity by constructing an
 * IntroduceCustomerListActivity_ViewBinding, which is returned as the Unbinder that later undoes
 * it.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntroduceCustomerListActivity_ViewBinder implements ViewBinder<IntroduceCustomerListActivity> {
  @Override public Unbinder bind(Finder finder, IntroduceCustomerListActivity target, Object source) {
    return new IntroduceCustomerListActivity_ViewBinding<>(target, finder, source);
  }
}
