/*
 * Shows one comment row from a ToolNewCommentVO and passes the row's taps to the hosting
 * NewsDetailActivity. The row has two layouts: a plain comment, or, when reviewName is set, a
 * reply line with reviewComment in the content view. Every tap must first pass
 * UserUtils.judgeLogin. After that, the operation icon offers reply or delete, and the approve
 * icon and content text both call approve. The row itself calls reviewComment.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.NewsDetailActivity;
import com.selrinix.data.ToolNewCommentVO;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

public class NewsCommentItemView extends CustomRecyclerItemView {
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;

    @BindView(R.id.reviewcomment_tv)
    TextView mReviewcommentTv;

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.oper_iv)
    ImageView mOperIv;

    @BindView(R.id.count_tv)
    TextView mCountTv;


    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.approve_iv)
    ImageView mApproveIv;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;

    public NewsCommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        LayoutInflater.from(getContext()).inflate(R.layout.newscomment_item, null);
        // The item must be a RecyclerInfo wrapping a ToolNewCommentVO; its part position is what
        // approve and remove receive.
        final RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        final ToolNewCommentVO toolNewCommentVO = (ToolNewCommentVO) recyclerInfo.getObject();
        XImage.showMineAvatar(mAvatarIv, toolNewCommentVO.logo);
        mTitleTv.setText(toolNewCommentVO.name);
        // approveCount becomes text by concatenation, so a count of 12 shows as "12".
        mCountTv.setText(toolNewCommentVO.approveCount + "");
        mTimeTv.setText(DateHelper.getTextByLong(toolNewCommentVO.createdTime, "yyyy-MM-dd HH:mm"));
        // Both visibilities are set in each branch, so a reused row never keeps the previous
        // comment's layout.
        if (TextUtils.isEmpty(toolNewCommentVO.reviewName)) {
            mReviewcommentTv.setVisibility(View.GONE);
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(toolNewCommentVO.comment);
        } else {
            mReviewcommentTv.setVisibility(View.VISIBLE);
            mContentTv.setVisibility(View.VISIBLE);
            // The reply line is built as HTML from the reply string, then reviewName in a fixed
            // colour, a colon and comment. The content view then holds reviewComment instead of
            // comment.
            mReviewcommentTv.setText(Html.fromHtml(getContext().getString(R.string.reply) + "<font color='#37adee' >" +
                    toolNewCommentVO.reviewName + "</font>: " + toolNewCommentVO.comment));
            mContentTv.setText(toolNewCommentVO.reviewComment);
        }

        // Every handler casts getContext() to NewsDetailActivity, so the view must sit in that
        // activity's context or a tap throws ClassCastException.
        mOperIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserUtils.judgeLogin(getContext())) {
                    // Dialog positions follow this array: 0 is reply and 1 is delete.
                    String[] strings = {getContext().getString(R.string.reply),
                            getContext().getString(R.string.delete)};
                    DialogUtil.showListDialog(getContext(), strings, new DialogUtil.ListDialogCallBack() {
                        @Override
                        public void clickPosition(int position) {
                            // Any position other than 0 is treated as delete.
                            if (position == 0) {
                                ((NewsDetailActivity) getContext()).reviewComment(toolNewCommentVO);
                            } else {
                                // Deletion is refused with a toast unless the comment's uid, as a
                                // string, equals the current user's id.
                                if(!toolNewCommentVO.uid.toString().equals(UserUtils.getUid())){
                                    ToastUtil.shortToast(R.string.cannotremoveothercomment);
                                    return;
                                }
                                ((NewsDetailActivity) getContext()).remove(true, toolNewCommentVO, recyclerInfo.getPartPosition());
                            }
                        }
                    });
                }


            }
        });
        mApproveIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.judgeLogin(getContext())) {
                    ((NewsDetailActivity) getContext()).approve(true, toolNewCommentVO, recyclerInfo.getPartPosition());
                }
            }
        });

        // Tapping the content text approves the comment, just as the approve icon does.
        mContentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.judgeLogin(getContext())) {
                    ((NewsDetailActivity) getContext()).approve(true, toolNewCommentVO, recyclerInfo.getPartPosition());
                }
            }
        });

        // A tap on the row that no child listener handles starts a reply to this comment.
        mRootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.judgeLogin(getContext())) {
                    ((NewsDetailActivity) getContext()).reviewComment(toolNewCommentVO);
                }
            }
        });
    }
}
