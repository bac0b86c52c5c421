/*
 * Creates and returns the RecordHeader_ViewBinding that fills the given RecordHeader's view fields
 * from the source, as its Unbinder.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordHeader_ViewBinder implements ViewBinder<RecordHeader> {
  @Override public Unbinder bind(final Finder finder, final RecordHeader target, Object source) {
    return new RecordHeader_ViewBinding<>(target, finder, source);
  }
}
