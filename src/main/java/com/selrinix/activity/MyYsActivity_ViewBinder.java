/*
 * Butter Knife entry point for MyYsActivity: bind builds a MyYsActivity_ViewBinding over source
 * and returns it, so the caller can unbind it later.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MyYsActivity_ViewBinder implements ViewBinder<MyYsActivity> {
  @Override public Unbinder bind(Finder finder, MyYsActivity target, Object source) {
    return new MyYsActivity_ViewBinding<>(target, finder, source);
  }
}
