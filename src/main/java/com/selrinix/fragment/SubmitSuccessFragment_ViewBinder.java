/*
 * Factory that the binding library calls to bind the fragment's views; each call creates a
 * SubmitSuccessFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitSuccessFragment_ViewBinder implements ViewBinder<SubmitSuccessFragment> {
  @Override
  public Unbinder bind(Finder finder, SubmitSuccessFragment target, Object source) {
    return new SubmitSuccessFragment_ViewBinding<>(target, finder, source);
  }
}
