/*
 * Generated ButterKnife entry that binds a MyYsAflRecordActivity by creating its
 * MyYsAflRecordActivity_ViewBinding.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyYsAflRecordActivity_ViewBinder implements ViewBinder<MyYsAflRecordActivity> {
  @Override public Unbinder bind(Finder finder, MyYsAflRecordActivity target, Object source) {
    return new MyYsAflRecordActivity_ViewBinding<>(target, finder, source);
  }
}
