/*
 * A recycler header that renders an HTML string from its RecyclerInfo in a WebView and can show or
 * hide a no-data overlay. initView binds the views and configures the WebView, so it must run
 * before onBindViewHolder. onBindViewHolder passes the string to freshWebView, which loads content
 * at most once per instance because of the loaded flag.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;

public class NewsHeader extends CustomRecyclerItemView {
    @BindView(R.id.nodata_layout)
    RelativeLayout mNodataLayout;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.root_lay)
    LinearLayout mRootLay;

    public NewsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onBindViewHolder(Object object) {
       // The item's payload must be a String of HTML markup; any other type throws
       // ClassCastException on the cast below.
       RecyclerInfo recyclerInfo=(RecyclerInfo)object;
        String  description=(String)recyclerInfo.getObject();
        freshWebView(description);
    }

    /**
     * Set after the first load and never cleared in this class, so every later freshWebView call
     * does nothing.
     */
    boolean loaded;
    public void freshWebView(String webviewUrl) {
        // Skips the load when the WebView is not bound yet, when the string is null or empty, or
        // when content was already loaded.
        if(mWebview!=null&&!TextUtils.isEmpty(webviewUrl)&&loaded==false) {
            mWebview.loadDataWithBaseURL(null, webviewUrl, "text/html", "uft-8", null);
            loaded=true;
        }
    }

    /**
     * Shows the overlay when nodata is true and sets it to GONE otherwise, so it takes no space.
     * Does nothing before the views are bound.
     */
    public void freshNodata(boolean nodata){
        if(mNodataLayout!=null){
            if(nodata){
                mNodataLayout.setVisibility(View.VISIBLE);
            }else{
                mNodataLayout.setVisibility(View.GONE);
            }
        }
    }
}
