/*
 * On construction, assigns the target fragment's mWebview from the view with id webview in source.
 * unbind clears that field and drops the target reference, and the null check then rejects a later
 * unbind.
 */
package com.selrinix.fragment;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * 绑定 ServiceDetailPage2Fragment 的控件；unbind() 后再次调用会抛异常
 */
public class ServiceDetailPage2Fragment_ViewBinding<T extends ServiceDetailPage2Fragment> implements Unbinder {
  protected T target;

  public ServiceDetailPage2Fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view must be present in source as a WebView; the quoted string names the field in any
    // error message.
    target.mWebview = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;

    this.target = null;
  }
}
