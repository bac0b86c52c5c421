/*
 * Binds WebBridgeActivity's views: each required view is looked up by id in source, cast to the
 * field's type and assigned onto the target. The three clickable views get a debouncing listener
 * that forwards to target.onClick. unbind undoes this by nulling the ten fields, removing the
 * three listeners and dropping the target, and a second call throws.
 */
package com.selrinix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class WebBridgeActivity_ViewBinding<T extends WebBridgeActivity> implements Unbinder {
  /**
   * Kept until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  private View favLayView;

  private View rightIvView;

  /**
   * share_lay has no field on the activity; its view is kept only so that unbind can remove its
   * listener.
   */
  private View shareLayView;

  public WebBridgeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted description if the id is absent or the view has
    // another type, naming the field or method that could not be bound.
    target.commenttitle = finder.findRequiredViewAsType(source, R.id.commenttitle, "field 'commenttitle'", CommonTitle.class);
    target.favIv = finder.findRequiredViewAsType(source, R.id.fav_iv, "field 'favIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fav_lay, "field 'favLay' and method 'onClick'");
    target.favLay = finder.castView(view, R.id.fav_lay, "field 'favLay'", RelativeLayout.class);
    favLayView = view;
    // DebouncingOnClickListener drops a click that follows too quickly after another bound click,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareIv = finder.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.favCountTv = finder.findRequiredViewAsType(source, R.id.fav_count_tv, "field 'favCountTv'", TextView.class);
    target.zxLay = finder.findRequiredViewAsType(source, R.id.zx_lay, "field 'zxLay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.right_iv, "field 'mRightIv' and method 'onClick'");
    target.mRightIv = finder.castView(view, R.id.right_iv, "field 'mRightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_bridge_webview, "field 'mWebView'", WebView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.rootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.share_lay, "method 'onClick'");
    shareLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commenttitle = null;
    target.favIv = null;
    target.favLay = null;
    target.shareIv = null;
    target.favCountTv = null;
    target.zxLay = null;
    target.mRightIv = null;
    target.mWebView = null;
    target.mTitleTv = null;
    target.rootLayout = null;

    // Listeners are removed so these views stop referring to the target after unbinding.
    favLayView.setOnClickListener(null);
    favLayView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    shareLayView.setOnClickListener(null);
    shareLayView = null;

    this.target = null;
  }
}
