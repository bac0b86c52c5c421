/*
 * Binds a CashWithdrawalAccountActivity by returning a new
 * CashWithdrawalAccountActivity_ViewBinding built for the target, finder and source, as the
 * Unbinder that later releases the binding.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CashWithdrawalAccountActivity_ViewBinder implements ViewBinder<CashWithdrawalAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, CashWithdrawalAccountActivity target, Object source) {
    return new CashWithdrawalAccountActivity_ViewBinding<>(target, finder, source);
  }
}
