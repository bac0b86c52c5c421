/*
 * Fills a NewsHeader's WebView, root layout and no-data layout fields by resource id when
 * constructed. unbind nulls all three fields and then its own target reference.
 */
package com.jalvedex.recycler.itemview;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class NewsHeader_ViewBinding<T extends NewsHeader> implements Unbinder {
  protected T target;

  public NewsHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebview = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", LinearLayout.class);
    target.mNodataLayout = finder.findRequiredViewAsType(source, R.id.nodata_layout, "field 'mNodataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null only after an earlier unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;
    target.mRootLay = null;
    target.mNodataLayout = null;

    // Cleared last so the check above detects that later call.
    this.target = null;
  }
}
