/*
 * Care notice row with two layouts. Position 0 in the list uses the special layout with a
 * rectangular image; every other position uses the normal layout with a thumbnail and a time. Both
 * layouts are filled on each bind, and a tap on the row opens the notice's URL in
 * WebBridgeActivity.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.text.TextUtils;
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
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.data.MessageVO;
import com.selrinix.util.DateHelper;
import com.selrinix.util.XImage;

/**
 * 护理通知
 */
public class HomeCareNotice extends CustomRecyclerItemView {
    @BindView(R.id.special_tv)
    TextView mSpecialTv;
    @BindView(R.id.special_iv)
    ImageView mSpecialIv;
    @BindView(R.id.special_lay)
    RelativeLayout mSpecialLay;
    @BindView(R.id.normal_tv)
    TextView mNormalTv;
    @BindView(R.id.normal_iv)
    ImageView mNormalIv;
    @BindView(R.id.normal_time_tv)
    TextView mNormalTimeTv;
    @BindView(R.id.normal_lay)
    RelativeLayout mNormalLay;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;

    public HomeCareNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        final MessageVO item = (MessageVO) recyclerInfo.getObject();

        // Visibility is set in both branches because a recycled view can move between position 0
        // and later positions.
        if (recyclerInfo.getPosition() == 0) {
            mSpecialLay.setVisibility(VISIBLE);
            mNormalLay.setVisibility(GONE);
        } else {
            mSpecialLay.setVisibility(GONE);
            mNormalLay.setVisibility(VISIBLE);
        }

        mRootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw title, which may be null, whereas the text views below get an
                // empty string instead.
                WebBridgeActivity.showWithTitle(getContext(), item.informationUrl, item.title);
            }
        });

        String title = TextUtils.isEmpty(item.title) ? "" : item.title;
        mNormalTv.setText(title);
        XImage.bind(mNormalIv, item.img);
        // The modified time is formatted with the pattern " MM-dd HH:mm", which begins with a
        // space.
        mNormalTimeTv.setText(DateHelper.getTextByLong(item.modifiedTime, " MM-dd HH:mm"));
        mSpecialTv.setText(title);
        XImage.bindRectImg(mSpecialIv, item.img);
    }
}
