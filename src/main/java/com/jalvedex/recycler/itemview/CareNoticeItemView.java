/*
 * Shows one notice message as a list row with a title, an image and a short modification time, and
 * opens the message's page when the row is tapped. Each row arrives as a RecyclerInfo wrapping a
 * MessageVO. onBindViewHolder fills the views and installs a new click listener on every bind.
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
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.data.MessageVO;
import com.selrinix.util.DateHelper;
import com.selrinix.util.XImage;

public class CareNoticeItemView extends CustomRecyclerItemView {

    @BindView(R.id.normal_iv)
    ImageView mNormalIv;
    @BindView(R.id.normal_tv)
    TextView mNormalTv;
    @BindView(R.id.normal_time_tv)
    TextView mNormalTimeTv;
    @BindView(R.id.normal_lay)
    RelativeLayout mNormalLay;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;

    public CareNoticeItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object data) {
        // The variable is final so the click listener created below can capture it, and the
        // listener then opens the message bound at that moment.
        final MessageVO message = (MessageVO) ((RecyclerInfo) data).getObject();

        mNormalTv.setText(message.title);
        XImage.bind(mNormalIv, message.img);
        // The pattern starts with a space, so the time text begins with one.
        mNormalTimeTv.setText(DateHelper.getTextByLong(message.modifiedTime, " MM-dd HH:mm"));

        // Setting a new listener on each bind replaces the old one, so a recycled row opens its
        // current message, not the one it showed before.
        mRootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's context and the message's URL, and uses the message's title as
                // the page title.
                WebBridgeActivity.showWithTitle(getContext(), message.informationUrl, message.title);
            }
        });
    }
}
