/*
 * Binds the web view, title text, share button and root layout of ShareGetPriceActivity and sends
 * share button clicks to its onClick. unbind nulls those fields and removes the click listener,
 * and it may be called only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ShareGetPriceActivity_ViewBinding<T extends ShareGetPriceActivity> implements Unbinder {
  protected T target;

  /**
   * Only the share button has a listener, so it is the only view kept for unbind.
   */
  private View shareBtView;

  public ShareGetPriceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has a different type.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_bridge_webview, "field 'mWebView'", WebView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.share_bt, "field 'shareBt' and method 'onClick'");
    target.shareBt = finder.castView(view, R.id.share_bt, "field 'shareBt'", Button.class);
    shareBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mTitleTv = null;
    target.shareBt = null;
    target.rootLayout = null;

    shareBtView.setOnClickListener(null);
    shareBtView = null;

    this.target = null;
  }
}
