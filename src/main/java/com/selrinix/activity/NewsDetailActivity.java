/*
 * Shows one news item: the article, rendered as HTML in a header, above a paged list of comments,
 * with a bottom bar for writing a comment and a share button. show() starts the screen with the
 * news id. initView calls loadDetail, and only when that succeeds does it call loadComments, which
 * fills the list and builds the header. The shared page counter decides whether a comment response
 * replaces the list and rebuilds the header (page 1) or is appended. comment, remove, approve and
 * reviewComment are public entry points for the comment rows and input. Each network call opens
 * and closes the loading dialog and changes no state when the result is invalid.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.NewsHeader;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.HtmlImg;
import com.selrinix.data.ToolNewCommentVO;
import com.selrinix.data.ToolNewVO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UiUtil;
import com.selrinix.util.UmengHelper;
import com.selrinix.util.UserUtils;

import java.util.List;

public class NewsDetailActivity extends BaseActivity{

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.right_iv)
    ImageView mRightIv;
    @BindView(R.id.count_iv)
    ImageView mCountIv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.count_lay)
    RelativeLayout mCountLay;
    @BindView(R.id.write_lay)
    LinearLayout mWriteLay;
    @BindView(R.id.write_bottom)
    RelativeLayout mWriteBottom;
    @BindView(R.id.send_tv)
    TextView mSendTv;
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.edit_bottom)
    RelativeLayout mEditBottom;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;


    /**
     * Read from the "id" extra in initView and used for the detail and comment-list requests.
     * Posting a comment uses newsDetail.id instead.
     */
    private String newsId;//上个页面传过来的资讯id

    /**
     * Null until loadDetail succeeds. buildHtml reads from it, and comment() quietly does nothing
     * while it is null.
     */
    ToolNewVO newsDetail;//资讯详情信息
    NewsHeader header;
    /**
     * page is the next comment page to request. It starts at 1, goes up after each valid response
     * and is set back to 1 after a successful post. Each request asks for pageSize (10) comments.
     */
    int page = 1, pageSize = 10;
    InputMethodManager inputMethodManager;//软键盘
    /**
     * An empty string means a top-level comment. reviewComment sets it, comment() sends it, and it
     * is cleared only after a post succeeds.
     */
    String replyToId = "";	//评论的评论用到id

    /**
     * NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP reuses an instance already
     * in the task and removes the activities above it.
     */
    public static void show(Context context,String id){
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id",id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    //获取评论内容
    public String getEditComment(){
        // Trimmed, so text made only of spaces becomes empty and comment() rejects it.
        return mContentEt.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        setContentView(R.layout.newsdetailactivity);
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        newsId = this.getIntent().getStringExtra("id");

        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setImageResource(R.drawable.fav_share);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        mRecyclerView.initListLayout(1, false,
                getResources().getColor(R.color.transparent));
        header = (NewsHeader) LayoutInflater.from(getContext()).inflate(R.layout.newsheader, mRecyclerView, false);
        mRecyclerView.setHeadView(header);
        // Load-more re-fetches the detail and then requests the current page. By then page is
        // above 1, so the new comments are appended and the header is left as it is.
        mRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                loadDetail(false);
            }
        });
        // First load, with the dialog. Because page is 1, the response clears the list and builds
        // the header.
        loadDetail(true);
    }

    /**
     * 加载资讯详情，成功后再加载评论列表
     * @param needDialog 是否显示加载框
     */
    private void loadDetail(boolean needDialog){
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if(needDialog) {
                showLoadingDialog();
            }
            // Nothing closes the dialog on success here. The dialog stays open through the comment
            // request, and loadComments' onFinished dismisses it.
            HttpHelper.httpPost(HttpHelper.getRequestParams_NewsDetail(newsId), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if(ResultHelper.isValid(resultDTO)) {
                        newsDetail = ResultHelper.gsonToObj(resultDTO.result, ToolNewVO.class);
                        showDetailTitle(newsDetail);
                        loadComments(needDialog,false);
                    } else {
                        // The result is invalid, so loadComments will not run, and the dialog has
                        // to be closed here.
                        dismissLoadingDialog();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    dismissLoadingDialog();
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * 显示资讯标题
     * @param newsDetail
     */
    private void showDetailTitle(ToolNewVO newsDetail) {
        if (newsDetail != null) {
            mTop.setTitleText(newsDetail.htmlTitle);
        }
    }

    /**
     * 获取HTML数据
     */
    private String buildHtml() {
        // Builds a complete page that links the stylesheet from the app assets, followed by the
        // title, source and formatted creation time.
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head>");
        sb.append("<link href=\"file:///android_asset/newsdetails.css\" rel=\"stylesheet\" type=\"text/css\" media=\"all\">");
        sb.append("</head><body style=\"background:#f6f6f6\">");
        sb.append("<div class=\"title\">"+newsDetail.htmlTitle+"</div>");
        sb.append("<div class=\"source\">"+newsDetail.source+"</div>");
        sb.append("<div class=\"time\">" + DateHelper.getRoleTime2(newsDetail.createdTime.longValue()) + "</div>");
        sb.append("<div class=\"clean\"></div>");
        sb.append("<div class=\"cnt\">");

        //处理内容中的图片
        String htmlBody = newsDetail.htmlBody;
        // Each pass replaces the first remaining marker with the next image. For example,
        // "a<!--IMG-->b<!--IMG-->c" with two images gets both markers replaced. With one image,
        // the second marker stays in the body. If the markers run out first, the break ends the
        // loop.
        if(htmlBody.indexOf("<!--IMG-->") != -1 && !ListUtil.isEmpty(newsDetail.htmlImgs)) {
            List<HtmlImg> img_list = newsDetail.htmlImgs;
            for(int i = 0; i < img_list.size(); i++) {
                HtmlImg curr = img_list.get(i);
                String size = curr.pixel;
                String[] wh = size.split("\\*");
                int w = Integer.parseInt(wh[0]);
                int h = Integer.parseInt(wh[1]);
                int screenWidth = UiUtil.getScreenWidth(NewsDetailActivity.this, 60) / 3 * 2;
                h = h * screenWidth / w / 3 * 2;
                String source = curr.url;
                int index = htmlBody.indexOf("<!--IMG-->");
                if(index == -1) {
                    break;
                }
                int len = "<!--IMG-->".length();
                // The tag fills the container width, and its src is the image url.
                String temp = "<div class=\"img-parent\"><img "+ "width=\"100%\" "+"src=\"" + source + "\"" +"></div>";
                htmlBody = htmlBody.substring(0,index) +
                        temp +
                        htmlBody.substring(index+len);
            }
        }
        sb.append(htmlBody);
        sb.append("</div>");
        sb.append("<div id='buttons'></div> <div id='log'></div>");
        sb.append("</body></html>");
        return sb.toString();
    }

    /**
     * 加载评论数据
     */
    private void loadComments(boolean needDialog,final boolean fromUser){
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if(needDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.getRequestParams_NewsListComment(newsId,String.valueOf(page),String.valueOf(pageSize)), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if(ResultHelper.isValid(resultDTO)) {
                        List<ToolNewCommentVO> list = ResultHelper.gsonToList(resultDTO.result, ToolNewCommentVO.class);
                        // Page 1 is a fresh load (the first load or a reload after posting), so
                        // the old rows are removed before the new ones are added.
                        if(page == 1) {
                            mRecyclerView.clearItemViews();
                        }
                        mRecyclerView.addItemViews(R.layout.newscomment_item, list, pageSize);
                        mRecyclerView.notifyDataSetChanged();

                        if (page == 1) {
                            // The header HTML and the no-data state are refreshed only on page 1.
                            // Pages added later leave them untouched.
                            header.freshWebView(buildHtml());
                            header.freshNodata(mRecyclerView.getAdapterList().size() <= 0);
                        }
                        // The counter goes up only on a valid response, so a page that failed is
                        // requested again next time.
                        page++;
                        //是否由用户触发评论的刷新。如果由用户触发，则滚动到第一条评论
                        if (fromUser) {
                            mRecyclerView.scrollToPosition(1);
                        }
                    }
                }

                @Override
                public void onFinished() {
                    // Runs for every outcome and closes the dialog, including the one loadDetail
                    // opened.
                    dismissLoadingDialog();
                }
            });
        }
    }

    public void reviewComment(ToolNewCommentVO toolNewCommentVO) {
        // Turns the comment id into the string sent as the reply target. The hint becomes the
        // reply text followed by the commenter's name.
        replyToId = toolNewCommentVO.id + "";
        mContentEt.setHint(getString(R.string.reply)+toolNewCommentVO.name);
        // Focus and the soft keyboard are requested 100 ms later through mHandler, not straight
        // away.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mContentEt.setFocusable(true);
                mContentEt.setFocusableInTouchMode(true);
                mContentEt.requestFocus();
                inputMethodManager.showSoftInput(mContentEt, 0);
            }
        }, 100);
    }

    /**评论
     * @param needDialog 是否显示旋转加载动画
     * @param comment 	内容
     */
    public void comment(boolean needDialog,String comment) {
        // The checks run in order: first the network, then empty text, then a missing detail. The
        // last case ends without any message.
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else if(TextUtils.isEmpty(comment)) {
            ToastUtil.shortToast(R.string.cannotnull);
        } else if(newsDetail != null) {
            if(needDialog) {
                showLoadingDialog();
            }
            // Sends replyToId, which is empty for a top-level comment.
            HttpHelper.httpPost(HttpHelper.getRequestParams_NewsComment(newsDetail.id+"",comment,replyToId), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if(ResultHelper.isValid(resultDTO)) {
                        // Clears the input, hint and reply target only after the server accepts
                        // the comment. page = 1 makes the reload replace the list and rebuild the
                        // header.
                        mContentEt.setText("");
                        mContentEt.setHint(getString(R.string.writecomment));
                        replyToId = "";
                        page = 1;
                        //因为是用户主动触发的刷新，所以最后一个参数传true
                        loadComments(needDialog,true);
                    }
                }

                @Override
                public void onFinished() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /** 删除评论
     * @param needDialog
     * @param toolNewCommentVO
     * @param position	第几项
     */
    public void remove(boolean needDialog, final ToolNewCommentVO toolNewCommentVO, final int position) {
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if(needDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.getRequestParams_NewsRemoveComment(""+toolNewCommentVO.id), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if(ResultHelper.isValid(resultDTO)) {
                        // The row is removed by its object, not by position. Then the no-data
                        // state is checked again, and 10 ms later the list scrolls to position +
                        // 1, the same header offset that loadComments uses.
                        mRecyclerView.removeItemView(toolNewCommentVO);
                        mRecyclerView.notifyDataSetChanged();
                        header.freshNodata(mRecyclerView.getAdapterList().size() <= 0);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.scrollToPosition(position + 1);
                            }
                        },10);
                    }
                }

                @Override
                public void onFinished() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**点赞
     * @param needDialog
     * @param toolNewCommentVO
     * @param position	第几项
     */
    public void approve(boolean needDialog, final ToolNewCommentVO toolNewCommentVO, final int position) {
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if(needDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.getRequestParams_NewsApprove(""+toolNewCommentVO.id), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if(ResultHelper.isValid(resultDTO)) {
                        // Changes the passed object in place without reloading. The row shows the
                        // new count only if this is the same object the list holds.
                        toolNewCommentVO.approveCount++;
                        mRecyclerView.notifyDataSetChanged();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.scrollToPosition(position + 1);
                            }
                        },10);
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
     * Six ids are bound to this handler, but only right_iv and send_tv have cases. A click on any
     * of the others does nothing.
     */
    @OnClick({R.id.share_iv, R.id.right_iv, R.id.count_lay, R.id.write_lay, R.id.write_bottom, R.id.send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_iv://分享
                // Hides the soft keyboard before the share window opens.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                DialogUtil.showShareWindow(NewsDetailActivity.this, mRootLay, new DialogUtil.ShareCallBack() {
                    @Override
                    public void weixin() {
                        // The two share callbacks differ only in the target. Both use the news
                        // title and a fixed description and link.
                        UmengHelper.shareWeixin(NewsDetailActivity.this, SHARE_MEDIA.WEIXIN, newsDetail.htmlTitle,
                                getString(R.string.moretoylnm), null,
                                "http://a.app.qq.com/o/simple.jsp?pkgname=com.selrinix", null);
                    }

                    @Override
                    public void weixinFriend() {
                        UmengHelper.shareWeixin(NewsDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, newsDetail.htmlTitle,
                                getString(R.string.moretoylnm), null,
                                "http://a.app.qq.com/o/simple.jsp?pkgname=com.selrinix", null);
                    }
                });
                break;
            case R.id.send_tv://提交评论
                // Posts only if judgeLogin returns true; the trimmed text is passed on.
                if (UserUtils.judgeLogin(getContext())) {
                    comment(true, getEditComment());
                }
                break;
        }
    }
}
