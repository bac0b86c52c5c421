/*
 * Entry point the binding library calls for BabyRecordActivity; bind builds the binding object and
 * returns it as the Unbinder.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BabyRecordActivity_ViewBinder implements ViewBinder<BabyRecordActivity> {
  @Override public Unbinder bind(Finder finder, BabyRecordActivity target, Object source) {
    return new BabyRecordActivity_ViewBinding<>(target, finder, source);
  }
}
