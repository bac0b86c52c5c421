/*
 * Shows a web page inside a recycler list item. initView binds the views and sets up the WebView
 * once: JavaScript enabled, pages fitted to the view width, and link clicks kept inside the same
 * view. onBindViewHolder reads the address from the RecyclerInfo payload, hides the WebView when
 * the address is empty, and compares it with loadedUrl so that rebinding the same address does not
 * reload the page.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;

/**
 * 商品、服务详情中的图文详情条目，数据为详情页地址（String）
 */
public class WebViewItemView extends CustomRecyclerItemView {

    @BindView(R.id.webview)
    WebView mWebview;

    @BindView(R.id.root_lay)
    LinearLayout mRootLay;

    /** 已加载的地址，列表刷新时同一地址不再重复加载 */
    private String loadedUrl;

    public WebViewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Binding must come first, because the settings below are read from mWebview, which stays
        // null until bind fills it.
        ButterKnife.bind(this);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Together with overview mode on the next line, the page is laid out at its own viewport
        // width and then zoomed out to fit the view, so wide pages are shown whole.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Links open inside this view instead of an external browser.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link in the same view means the WebView does
                // not handle the navigation a second time.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * An empty address hides the web view.
     */
    @Override
    public void onBindViewHolder(Object object) {
        RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        // The payload must be a String, or null for "no page"; any other type makes this cast
        // throw ClassCastException.
        String url = (String) recyclerInfo.getObject();
        if (TextUtils.isEmpty(url)) {
            mWebview.setVisibility(View.GONE);
            return;
        }
        mWebview.setVisibility(View.VISIBLE);
        // For example, binding "a" loads it, binding "a" again does nothing, and binding "b" loads
        // "b" and records it.
        if (!url.equals(loadedUrl)) {
            loadedUrl = url;
            mWebview.loadUrl(url);
        }
    }
}
