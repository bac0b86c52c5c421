/*
 * A page that supplies the servicedetailpage2fragment layout and gets its webview bound to
 * mWebview; initData is empty.
 */
package com.selrinix.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.selrinix.BaseFragment;
import com.selrinix.R;

/**
 * 服务详情第二页：图文详情的网页
 */
public class ServiceDetailPage2Fragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    public int onCreateView() {
        return R.layout.servicedetailpage2fragment;
    }

    @Override
    public void initData() {
    }
}
