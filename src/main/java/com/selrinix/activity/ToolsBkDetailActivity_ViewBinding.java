/*
 * Looks up ToolsBkDetailActivity's title and WebView from the source through the Finder, failing
 * if either required id is absent or holds another type. unbind clears both fields and the target.
 */
package com.selrinix.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class ToolsBkDetailActivity_ViewBinding<T extends ToolsBkDetailActivity> implements Unbinder {
  protected T target;

  public ToolsBkDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mWebview = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mWebview = null;

    this.target = null;
  }
}
