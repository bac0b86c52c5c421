/*
 * ButterKnife entry point for WithdrawalsRecordActivity: bind returns a
 * WithdrawalsRecordActivity_ViewBinding that fills the target's annotated view fields from source.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalsRecordActivity_ViewBinder implements ViewBinder<WithdrawalsRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawalsRecordActivity target, Object source) {
    return new WithdrawalsRecordActivity_ViewBinding<>(target, finder, source);
  }
}
