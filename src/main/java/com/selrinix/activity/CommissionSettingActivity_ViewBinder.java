/*
 * Binds a CommissionSettingActivity by returning a new CommissionSettingActivity_ViewBinding built
 * from the target, finder and source it is given.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommissionSettingActivity_ViewBinder implements ViewBinder<CommissionSettingActivity> {
  @Override public Unbinder bind(Finder finder, CommissionSettingActivity target, Object source) {
    return new CommissionSettingActivity_ViewBinding<>(target, finder, source);
  }
}
