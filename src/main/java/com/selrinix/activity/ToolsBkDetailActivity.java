/*
 * Shows the HTML detail of one ToolBaikeCatContent in a WebView. show stores the item under
 * "ToolBaikeCatContent", and onCreate configures the WebView, titles the screen with the item's
 * name and calls getData. getData posts the item id, parses the reply into a ToolBaikeVO and
 * passes it to loadHtml. loadHtml wraps the detail HTML in a page that links a bundled stylesheet
 * and loads that page as a string.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ToolBaikeCatContent;
import com.selrinix.data.ToolBaikeVO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

public class ToolsBkDetailActivity extends BaseActivity
{

    public static void show(Context context, ToolBaikeCatContent content)
    {
        Intent intent = new Intent(context, ToolsBkDetailActivity.class);
        intent.putExtra("ToolBaikeCatContent", content);
        context.startActivity(intent);
    }

    ToolBaikeCatContent content;

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.toolsbkdetailactivity);
        super.onCreate(savedInstanceState);

        //支持javascript
        mWebview.getSettings().setJavaScriptEnabled(true);
        //默认缓存模式
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置WebViewClient，链接在当前WebView中打开
        mWebview.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }
        });

        // Read after the WebView setup but before getData, which needs content.id.
        content = (ToolBaikeCatContent) getIntent().getSerializableExtra("ToolBaikeCatContent");
        mTop.setTitleText(content.name);

        getData(true);
    }

    //从服务器获取数据
    public void getData(final boolean needDialog)
    {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance))
        {
            // Offline, only a toast appears and the WebView stays blank.
            ToastUtil.shortToast(R.string.nonetwork);
        }
        else
        {
            if (needDialog)
            {
                showLoadingDialog();
            }
            //开始获取项
            HttpHelper.httpPost(HttpHelper.postRequestParams_baikeDetail(content.id + ""), new ResultDTOCallback()
            {
                @Override
                public void onSuccess(ResultDTO resultDTO)
                {
                    if (ResultHelper.isValid(resultDTO))
                    {
                        // A parse failure is logged and no page is loaded; the dialog is still
                        // closed in onFinished.
                        try
                        {
                            ToolBaikeVO bk = ResultHelper.gsonToObj(resultDTO.result, ToolBaikeVO.class);

                            loadHtml(bk);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFinished()
                {
                    if (needDialog)
                    {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    /**
     * A null result loads nothing. For example, detailHtml "<p>x</p>" becomes a page whose head
     * holds the stylesheet link and whose body is <div class='container'><p>x</p></div>.
     */
    private void loadHtml(ToolBaikeVO bk)
    {
        if (bk != null)
        {
            String html = "<div class='container'>" + bk.detailHtml + "</div>";
            String css = "<link href=\"file:///android_asset/bkdetails.css\" rel=\"stylesheet\" type=\"text/css\" media=\"all\">";
            mWebview.loadDataWithBaseURL(null, "<html><head>" + css + "</head><body>" + html + "</body></html>", "text/html", "utf-8", null);
        }
    }
}
