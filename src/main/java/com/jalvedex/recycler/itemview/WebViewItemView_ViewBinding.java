/*
 * Assigns WebViewItemView's WebView and root LinearLayout by required id lookup in source at
 * construction, and nulls both on unbind.
 */
package com.jalvedex.recycler.itemview;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class WebViewItemView_ViewBinding<T extends WebViewItemView> implements Unbinder {
  protected T target;

  public WebViewItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebview = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The binding can be cleared only once; target is nulled below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;
    target.mRootLay = null;

    this.target = null;
  }
}
