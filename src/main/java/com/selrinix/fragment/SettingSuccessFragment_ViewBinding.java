/*
 * On construction, assigns the target fragment's tv_setting_success_hint from the TextView with
 * the same id in source. unbind clears that field and drops the target reference, and the null
 * check then rejects a later unbind.
 */
package com.selrinix.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * 绑定 SettingSuccessFragment 的控件；unbind() 后再次调用会抛异常
 */
public class SettingSuccessFragment_ViewBinding<T extends SettingSuccessFragment> implements Unbinder {
  protected T target;

  public SettingSuccessFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view must be present in source as a TextView; the quoted string names the field in any
    // error message.
    target.tv_setting_success_hint = finder.findRequiredViewAsType(source, R.id.tv_setting_success_hint, "field 'tv_setting_success_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_setting_success_hint = null;

    this.target = null;
  }
}
