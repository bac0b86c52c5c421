/*
 * Factory that the binding library calls to bind the fragment's views; each call creates a
 * SettingSuccessFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingSuccessFragment_ViewBinder implements ViewBinder<SettingSuccessFragment> {
  @Override
  public Unbinder bind(Finder finder, SettingSuccessFragment target, Object source) {
    return new SettingSuccessFragment_ViewBinding<>(target, finder, source);
  }
}
