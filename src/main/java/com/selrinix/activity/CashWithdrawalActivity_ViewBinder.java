/*
 * Gives ButterKnife a binder for CashWithdrawalActivity; each bind call builds a new
 * CashWithdrawalActivity_ViewBinding, which the caller keeps as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashWithdrawalActivity_ViewBinder implements ViewBinder<CashWithdrawalActivity> {
  @Override
  public Unbinder bind(Finder finder, CashWithdrawalActivity target, Object source) {
    // The returned object holds the target and must be unbound to release it.
    return new CashWithdrawalActivity_ViewBinding<>(target, finder, source);
  }
}
