/*
 * Butter Knife entry point for MyYsAflActivity: bind builds a MyYsAflActivity_ViewBinding that
 * attaches views from source to target and returns it as the Unbinder.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MyYsAflActivity_ViewBinder implements ViewBinder<MyYsAflActivity> {
  @Override public Unbinder bind(Finder finder, MyYsAflActivity target, Object source) {
    return new MyYsAflActivity_ViewBinding<>(target, finder, source);
  }
}
