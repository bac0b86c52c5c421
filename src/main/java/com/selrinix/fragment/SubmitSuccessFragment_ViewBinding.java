/*
 * On construction, assigns the target fragment's tv_submit_success_hint from the TextView with the
 * same id in source. unbind clears that field and drops the target reference, and the null check
 * then rejects a later unbind.
 */
package com.selrinix.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * 绑定 SubmitSuccessFragment 的控件；unbind() 后再次调用会抛异常
 */
public class SubmitSuccessFragment_ViewBinding<T extends SubmitSuccessFragment> implements Unbinder {
  protected T target;

  public SubmitSuccessFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view must be present in source as a TextView; the quoted string names the field in any
    // error message.
    target.tv_submit_success_hint = finder.findRequiredViewAsType(source, R.id.tv_submit_success_hint, "field 'tv_submit_success_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_submit_success_hint = null;

    this.target = null;
  }
}
