/*
 * Adapts AddRecordPopup to ButterKnife's ViewBinder interface; bind returns an
 * AddRecordPopup_ViewBinding that fills the popup's view fields from source.
 */
package com.selrinix.defineview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddRecordPopup_ViewBinder implements ViewBinder<AddRecordPopup> {
  @Override public Unbinder bind(Finder finder, AddRecordPopup target, Object source) {
    return new AddRecordPopup_ViewBinding<>(target, finder, source);
  }
}
