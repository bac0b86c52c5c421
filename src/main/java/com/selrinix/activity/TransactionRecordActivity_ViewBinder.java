/*
 * Creates the view binding for TransactionRecordActivity from the finder and source; the returned
 * Unbinder releases it.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransactionRecordActivity_ViewBinder implements ViewBinder<TransactionRecordActivity> {
  @Override public Unbinder bind(Finder finder, TransactionRecordActivity target, Object source) {
    return new TransactionRecordActivity_ViewBinding<>(target, finder, source);
  }
}
