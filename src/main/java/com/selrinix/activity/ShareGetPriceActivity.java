/*
 * Shows a page in a WebView with JavaScript enabled and lets the user share it to the WEIXIN or
 * WEIXIN_CIRCLE target through the Umeng share SDK. The title comes from the WebView. After each
 * page finishes loading, injected scripts read its description, share_img and share_url meta tags
 * and pass them back into fields through the GetShareInterface bridge. The share window opens from
 * the share button, from a tap on the title, or from a share() call by the page. shareTo refuses
 * to share until a title is known.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UmengHelper;

public class ShareGetPriceActivity extends BaseActivity {

    /**
     * Intent extra keys used by both showWithTitle and initView, so the two must stay identical.
     */
    private static String EXTRA_URL = "webbridgeactivity.url";
    private static String EXTRA_TITLE = "TITLE";
    @BindView(R.id.web_bridge_webview)
    WebView mWebView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.share_bt)
    Button shareBt;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * Share data filled in by the WebView callbacks and the JavaScript bridge, and read by
     * shareTo.
     */
    String title;
    String description;
    String imgUrl;
    String shareUrl;
    private String url;
    private String extraTitle;

    /**
     * Passes an empty title, which initView ignores, so the layout's default title text stays.
     */
    public static void show(Context c, String url) {
        showWithTitle(c, url, "");
    }

    public static void showWithTitle(Context c, String url, String title) {
        Intent intent = new Intent(c, ShareGetPriceActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // NEW_TASK lets a non-Activity Context start this screen; CLEAR_TOP removes activities
        // above an existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sharegetpriceactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void shareTo(SHARE_MEDIA share_media) {
        // title stays empty until the page reports one, so a share tapped during loading only
        // shows the please-wait toast.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.shortToast(R.string.pleasewaitloading);
        } else {
            UmengHelper.shareWeixin(this, share_media, title, description, imgUrl, shareUrl, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Favorites and shares get different success toasts; in both cases the page's
                    // share_success_callback function runs afterwards.
                    if (share_media.name().equals("WEIXIN_FAVORITE")) {
                        Toast.makeText(YzjApplication.mInstance, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(YzjApplication.mInstance, "分享成功", Toast.LENGTH_SHORT).show();
                    }
                    mWebView.loadUrl("javascript:share_success_callback()");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    Toast.makeText(YzjApplication.mInstance, "分享失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    Toast.makeText(YzjApplication.mInstance, "分享已取消", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void initView() {
        url = getIntent().getStringExtra(EXTRA_URL);
        extraTitle = getIntent().getStringExtra(EXTRA_TITLE);

        if (!TextUtils.isEmpty(extraTitle)) {
            mTitleTv.setText(extraTitle);
        }

        // Without a URL there is nothing to show, so the screen closes right away.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            mTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideLoadingDialog();
                }
            });

            WebSettings setting = mWebView.getSettings();
            setting.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes every load come from the network instead of the WebView cache.
            setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String t) {
                    super.onReceivedTitle(view, t);
                    title = t;
                }
            });

            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    //在页面加载之后 获取分享内容
                    shareUrl = url;
                    title = view.getTitle();
                    // If a page lacks one of these meta tags, [0] is undefined and reading content
                    // throws in that script, so the matching field keeps its earlier value.
                    view.loadUrl("javascript:window.GetShareInterface.description(document.getElementsByName(\"description\")[0].content);");
                    view.loadUrl("javascript:window.GetShareInterface.imgUrl(document.getElementsByName(\"share_img\")[0].content);");
                    view.loadUrl("javascript:window.GetShareInterface.shareUrl(document.getElementsByName(\"share_url\")[0].content);");
                    super.onPageFinished(view, url);
                }
            });
            mWebView.loadUrl(url);
            // Registered under the name that the scripts above call as window.GetShareInterface.
            mWebView.addJavascriptInterface(new ShareJsInterface(), "GetShareInterface");
        }
    }

    /**
     * Called from page JavaScript; each setter ignores empty strings, so empty meta content never
     * overwrites a value already set.
     */
    private class ShareJsInterface {
        @JavascriptInterface
        public void imgUrl(String result) {
            if (!TextUtils.isEmpty(result)) {
                imgUrl = result;
            }
        }

        @JavascriptInterface
        public void description(String result) {
            if (!TextUtils.isEmpty(result)) {
                description = result;
            }
        }

        @JavascriptInterface
        public void shareUrl(String result) {
            if (!TextUtils.isEmpty(result)) {
                shareUrl = result;
            }
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void share() {
            hideLoadingDialog();
        }

    }

    @OnClick(R.id.share_bt)
    public void onClick(View view) {
        hideLoadingDialog();
    }

    /**
     * Opens DialogUtil's share window over rootLayout; its weixin choice shares to WEIXIN and
     * weixinFriend to WEIXIN_CIRCLE.
     */
    private void hideLoadingDialog() {
        DialogUtil.showShareWindow(this, rootLayout, new DialogUtil.ShareCallBack() {
            @Override
            public void weixin() {
                shareTo(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void weixinFriend() {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    private void goBackOrFinish() {
        // Back moves through the page history first and closes the screen only when no history is
        // left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBackOrFinish();
                // Returning true consumes the back key, so the default handling does not also run.
                retValue = true;
                break;
            default:
                retValue = super.onKeyDown(keyCode, event);
                break;
        }
        return retValue;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to UMShareAPI, which the share SDK needs to finish a share
        // and report it to the UMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
