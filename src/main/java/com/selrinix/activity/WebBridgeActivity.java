/*
 * Shows a web page inside a WebView in one of two modes: a plain URL with an optional title and
 * share button, or an InformationDTO article with a favourite toggle, count and share bar.
 * initView picks the mode from the launch intent, sets up the WebView and loads the URL. Page
 * callbacks and the GetShareInterface JavaScript bridge fill pageTitle, pageUrl, shareDescription
 * and shareImgUrl, which shareTo reads later. loadFavState sets isFav and the icon from the
 * server, and each tap then calls setFav, which posts the change and adjusts the count shown.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.InformationDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.ChangeFavEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateUserEvent;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.IntentManager;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UmengHelper;
import com.selrinix.util.UserUtils;

public class WebBridgeActivity extends BaseActivity{
    private static String TAG = WebBridgeActivity.class.getSimpleName();

    /**
     * Intent extra keys that initView reads back; the article object travels under the separate
     * key "InformationDTO".
     */
    private static String EXTRA_TITLE = "TITLE";
    private static String EXTRA_URL = "webbridgeactivity.url";
    private static String EXTRA_NEED_SHARE = "needshare";


    /**
     * Opens URL mode with an empty title, so the title view keeps its layout text, and with
     * sharing turned on.
     */
    public static void show(Context context, String url) {
        showWithTitle(context, url, "");
    }

    public static void showWithTitle(Context context, String url, String title) {
        showWithTitle(context, url, title, true);
    }

    public static void showWithTitle(Context context, String url, String title, boolean needShare) {
        Intent intent = new Intent(context, WebBridgeActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_NEED_SHARE, needShare);
        // NEW_TASK lets callers start this from a non-activity Context; CLEAR_TOP closes
        // activities above an existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Opens article mode; initView takes the url and title from the DTO, ignores the URL and title
     * extras and turns sharing off.
     */
    public static void showZx(Context context, InformationDTO informationDTO) {
        Intent intent = new Intent(context, WebBridgeActivity.class);
        intent.putExtra("InformationDTO", informationDTO);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_bridge);
        // Binding has to come before initView, which uses the bound views directly.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive UpdateUserEvent.
        EventBusManager.register(this);
        initView();
    }

    @BindView(R.id.commenttitle)
    CommonTitle commenttitle;
    @BindView(R.id.right_iv)
    ImageView mRightIv;

    @BindView(R.id.web_bridge_webview)
    WebView mWebView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.fav_iv)
    ImageView favIv;
    @BindView(R.id.fav_lay)
    RelativeLayout favLay;
    @BindView(R.id.fav_count_tv)
    TextView favCountTv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.zx_lay)
    RelativeLayout zxLay;


    /**
     * pageTitle is set by onReceivedTitle or onPageFinished, pageUrl by onPageFinished, and the
     * other two by the JavaScript bridge; shareTo treats an empty pageTitle as still loading.
     */
    String pageTitle,pageUrl,shareImgUrl,shareDescription;//分享相关信息
    /**
     * Server state from loadFavState; setFav reads it but never changes it, so count changes stay
     * relative to the state at load time.
     */
    boolean isFav;//收藏状态


    private void shareTo(SHARE_MEDIA shareplateform){
        // Sharing is blocked until a page title has arrived, because the title is passed as the
        // share title.
        if(TextUtils.isEmpty(pageTitle)) {
            ToastUtil.shortToast(R.string.pleasewaitloading);
        } else {
            UmengHelper.shareWeixin(WebBridgeActivity.this,
                    shareplateform, pageTitle,
                    shareDescription, shareImgUrl, pageUrl, null);
        }
    }

    private String url;
    private String title;

    /**
     * Defaults to true; initView overwrites it from the intent, and article mode forces it to
     * false.
     */
    boolean needShare=true;
    public void initView() {

        // A non-null DTO selects article mode; otherwise the URL and title extras are used.
        information = (InformationDTO) getIntent().getSerializableExtra("InformationDTO");
        needShare = getIntent().getBooleanExtra(EXTRA_NEED_SHARE,true);

        if (information != null) {
            url = information.getInfoDetailsUrl();
            title = information.getTitle();
            zxLay.setVisibility(View.VISIBLE);
            favCountTv.setVisibility(View.VISIBLE);
            // This launch count is the base for setFav's plus or minus one.
            updateFavCount(information.getCollectionCount());
            loadFavState();
            needShare = false;
        }else{
            zxLay.setVisibility(View.GONE);
            url = getIntent().getStringExtra(EXTRA_URL);
            title =  getIntent().getStringExtra(EXTRA_TITLE);

            // Shown here but hidden again just below when needShare is false, so the icon's
            // visibility depends only on the extra.
            mRightIv.setVisibility(View.VISIBLE);
            mRightIv.setImageResource(R.drawable.fav_share);
        }

        if(needShare){
            mRightIv.setVisibility(View.VISIBLE);
        }else{
            mRightIv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        // With nothing to load, the activity closes at once, before any WebView setup.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            WebSettings webSettings = mWebView.getSettings();
            // JavaScript is needed both for the meta-tag reads injected in onPageFinished and for
            // the GetShareInterface bridge.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存

            //获取PageTitle
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    pageTitle = title;
                }
            });

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The parameter url is the tapped link and shadows the field, hence
                    // WebBridgeActivity.this.url for the start URL. An http or https link whose
                    // host differs from the start URL's host goes to ACTION_VIEW; same-host links
                    // and any other scheme load in this WebView. With a start URL on host A, a
                    // link on host A stays here and one on host B is handed out.
                    Uri target = Uri.parse(url);
                    String scheme = target.getScheme();
                    if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                            && !TextUtils.equals(target.getHost(), Uri.parse(WebBridgeActivity.this.url).getHost())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                        return true;
                    }
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Keeps the URL and title of the page actually shown, which can differ from
                    // the start URL after in-page navigation.
                    pageUrl = url;
                    pageTitle = view.getTitle();
                    // Each script reads the content attribute of the first element with that name
                    // and passes it to the bridge. If no such tag exists, the expression throws in
                    // the page and the bridge is not called, so the earlier value stays.
                    view.loadUrl("javascript:window.GetShareInterface.description(document.getElementsByName(\"description\")[0].content);");

                    view.loadUrl("javascript:window.GetShareInterface.imgUrl(document.getElementsByName(\"share_img\")[0].content);");

                    super.onPageFinished(view, url);
                }
            });
            mWebView.loadUrl(url);


            // Exposed to page scripts as window.GetShareInterface; the method names of
            // ShareJsBridge are the names those scripts call.
            mWebView.addJavascriptInterface(new ShareJsBridge(), "GetShareInterface");
        }
    }

    /**
     * A zero or negative count hides the label, but the text is still set, so it reads correctly
     * if a later call shows it.
     */
    private void updateFavCount(int count) {
        if(count>0){
            favCountTv.setVisibility(View.VISIBLE);
        }else{
            favCountTv.setVisibility(View.GONE);
        }
        favCountTv.setText(count+"");
    }

    InformationDTO information;

    /**
     * fav_lay toggles against the icon's current selected state, and only after the login check
     * passes; share_lay and right_iv open the same share sheet.
     */
    @OnClick({R.id.fav_lay,R.id.right_iv,R.id.share_lay})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fav_lay:
                if(UserUtils.judgeLogin(this)){
                    setFav(!favIv.isSelected());
                }
                break;
            case R.id.share_lay:
            case R.id.right_iv:
                // Both sheet choices go through shareTo, which differ only in the SHARE_MEDIA
                // target, WEIXIN or WEIXIN_CIRCLE.
                DialogUtil.showShareWindow(WebBridgeActivity.this, rootLayout, new DialogUtil.ShareCallBack() {
                    @Override
                    public void weixin() {
                       shareTo(SHARE_MEDIA.WEIXIN);
                    }

                    @Override
                    public void weixinFriend() {
                       shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                break;
        }
    }



    /**
     * Only delegates to super: the new intent is not stored and initView does not run again, so
     * getIntent() still returns the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Destroying the WebView ends its page along with the JavaScript bridge added to it.
            mWebView.destroy();
        }
    }


    /**
     * Steps back one entry in the WebView history when there is one, and otherwise closes the
     * activity.
     */
    private void hideLoadingDialog() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default back handling never runs for this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideLoadingDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share flows which return through onActivityResult
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Methods the page's JavaScript can call. They run on a WebView background thread, not the UI
     * thread, and each ignores an empty argument, so a page cannot clear a share value once it is
     * set.
     */
    private class ShareJsBridge {

        @JavascriptInterface
        public void imgUrl(String result) {
            if (!TextUtils.isEmpty(result)) {
                shareImgUrl=result;
            }
        }

        @JavascriptInterface
        public void description(String result) {
            if (!TextUtils.isEmpty(result)) {
                shareDescription=result;
            }
        }

        @JavascriptInterface
        public void toGoodsDetail(String result) {
            if (!TextUtils.isEmpty(result)) {
                GoodsDetailActivity.show(getContext(),result);
            }
        }

        @JavascriptInterface
        public void call(String phone) {
            if (!TextUtils.isEmpty(phone)) {
               IntentManager.tel(WebBridgeActivity.this,phone);
            }
        }

        @JavascriptInterface
        public void toServiceDetail(String id,String shopId) {
            // Only id is checked; shopId is passed on as given, even when empty.
            if (!TextUtils.isEmpty(id)) {
                ServiceDetailActivity.show(getContext(), id,shopId);
            }
        }
    }


    /**
     * favorite is the requested state: "1" asks the server to add the "INFO" item and "0" to
     * remove it. With no network only a toast appears and nothing changes. The loading dialog
     * shown here is dismissed in onFinished whatever the outcome.
     */
    private void setFav(final boolean favorite){
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            ((BaseActivity)getContext()).showLoadingDialog();
            HttpHelper.httpPost(HttpHelper.getRequestParams_Info_fav(information.getId() + "", "INFO", favorite ? "1" : "0"), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        if (favorite) {
                            ToastUtil.shortToast(R.string.fav_success);
                            favIv.setSelected(true);

                            // With a launch count of 5 and isFav false, favouriting shows 6 and
                            // unfavouriting afterwards shows 5 again; with isFav true,
                            // unfavouriting shows 4 and favouriting again shows 5.
                            if(!isFav){
                               updateFavCount(information.getCollectionCount()+1);
                            }else{
                                updateFavCount(information.getCollectionCount());
                            }
                        } else {
                            ToastUtil.shortToast(R.string.cancelfav_success);
                            favIv.setSelected(false);
                            if(isFav){
                                updateFavCount(information.getCollectionCount()-1);
                            }else{
                                updateFavCount(information.getCollectionCount());
                            }
                        }
                        // Posted only on a valid result, so listeners hear only of changes the
                        // server accepted.
                        EventBusManager.postEvent(new ChangeFavEvent());
                    } else {
                        // On an invalid result the icon and count stay as they were.
                        if (favorite) {
                            ToastUtil.shortToast(R.string.fav_failed);
                        } else {
                            ToastUtil.shortToast(R.string.cancelfav_failed);
                        }
                    }
                }

                @Override
                public void onFinished() {
                    dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * A result of "1" marks the item as favourited and any other valid result clears it; an
     * invalid response leaves the icon and isFav unchanged.
     */
    private void loadFavState(){
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {

            ((BaseActivity)getContext()).showLoadingDialog();
            HttpHelper.httpPost(HttpHelper.getRequestParams_IsFav(information.getId() + "", "INFO"), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        if (resultDTO.result.equals("1")) {
                            favIv.setSelected(true);
                            isFav=true;
                        } else {
                            favIv.setSelected(false);
                            isFav=false;
                        }
                    }
                }

                @Override
                public void onFinished() {
                    dismissLoadingDialog();
                }
            });
        }

    }

    /**
     * In article mode a user change re-reads the favourite state so the icon and isFav match the
     * current user.
     */
    public void onEventMainThread(UpdateUserEvent event){
        if(information!=null){
            loadFavState();
        }
    }

}
