package com.selrinix.fragment;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.data.ServiceDetailDTO;
import com.selrinix.verticalpager.MyVerticalViewPager;

/**
 * 服务详情第二页：上拉后显示服务的图文详情（descUrl）。
 * 网页滚到顶部后才允许下拉回到第一页
 */
public class ServiceDetailPage2Fragment extends BaseFragment implements MyVerticalViewPager.TouchMoveListener {

    @BindView(R.id.webview)
    WebView mWebview;
    /**
     * 待加载的详情地址，视图创建前收到时先保存
     */
    private String mUrl;

    @Override
    public int onCreateView() {
        return R.layout.servicedetailpage2fragment;
    }

    @Override
    public void initData() {
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 链接在本页打开
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (!TextUtils.isEmpty(mUrl)) {
            mWebview.loadUrl(mUrl);
        }
    }

    /**
     * 服务详情加载完成后调用，显示它的图文详情；null 不处理
     */
    public void refreshDetail(ServiceDetailDTO detail) {
        if (detail == null || TextUtils.isEmpty(detail.descUrl)
                || detail.descUrl.equals(mUrl)) {
            return;
        }
        mUrl = detail.descUrl;
        if (mWebview != null) {
            mWebview.loadUrl(mUrl);
        }
    }

    @Override
    public boolean canMove() {
        return mWebview != null && !mWebview.canScrollVertically(-1);
    }

    @Override
    public void onDestroyView() {
        if (mWebview != null) {
            mWebview.stopLoading();
        }
        super.onDestroyView();
    }
}
