/*
 * Row view for one food entry. Each bind shows the name, an alias line and a square image. It then
 * turns three status strings, preCaneat, afterCaneat and babyCaneat, into status icons on three
 * separate image views, using the same string-to-icon rule for each. A click on the root layout
 * opens ToolsEatDetailActivity for the entry that was last bound.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ToolsEatDetailActivity;
import com.selrinix.data.ToolCannotEatVO;
import com.selrinix.util.XImage;

public class ToolsEatItemView extends CustomRecyclerItemView
{
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.yf_iv)
    ImageView mYfIv;
    @BindView(R.id.cf_iv)
    ImageView mCfIv;
    @BindView(R.id.yye_iv)
    ImageView mYyeIv;
    @BindView(R.id.content_lay)
    RelativeLayout mContentLay;
    @BindView(R.id.hen_v)
    View           mHenV;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;
    Context context;

    public ToolsEatItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView()
    {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object)
    {
        // The payload must be a ToolCannotEatVO inside a RecyclerInfo; any other object fails the
        // casts.
        final ToolCannotEatVO vo = (ToolCannotEatVO) ((RecyclerInfo) object).getObject();
        mNameTv.setText(vo.name);
        mContentTv.setText(vo.aliasName);
        XImage.bindSquareImg(mImgIv,vo.imgUrl);
        // Matching is exact and case-sensitive on "YES", "NO" and "WARN". preCaneat must be
        // non-null because equals is called on it. Any other value sets no image and leaves mYfIv
        // showing whatever it had.
        if (vo.preCaneat.equals("YES"))
        {
            mYfIv.setImageResource(R.drawable.eatstatus_normal);
        }else if (vo.preCaneat.equals("NO"))
        {
            mYfIv.setImageResource(R.drawable.eatstatus_no);
        }else if (vo.preCaneat.equals("WARN"))
        {
            mYfIv.setImageResource(R.drawable.eatstatus_abnormal);
        }


        // Same mapping for afterCaneat onto mCfIv; for example, "WARN" selects eatstatus_abnormal.
        if (vo.afterCaneat.equals("YES"))
        {
            mCfIv.setImageResource(R.drawable.eatstatus_normal);
        }else if (vo.afterCaneat.equals("NO"))
        {
            mCfIv.setImageResource(R.drawable.eatstatus_no);
        }else if (vo.afterCaneat.equals("WARN"))
        {
            mCfIv.setImageResource(R.drawable.eatstatus_abnormal);
        }


        // Same mapping again, for babyCaneat onto mYyeIv.
        if (vo.babyCaneat.equals("YES"))
        {
            mYyeIv.setImageResource(R.drawable.eatstatus_normal);
        }else if (vo.babyCaneat.equals("NO"))
        {
            mYyeIv.setImageResource(R.drawable.eatstatus_no);
        }else if (vo.babyCaneat.equals("WARN"))
        {
            mYyeIv.setImageResource(R.drawable.eatstatus_abnormal);
        }

        // A new listener replaces the old one on every bind and captures this vo, so a click opens
        // the entry bound most recently.
        mRootLay.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The id is turned into a String by concatenation with an empty string, then
                // passed along with the name.
                ToolsEatDetailActivity.show(getContext(),vo.id+"",vo.name);
            }
        });

    }


}
