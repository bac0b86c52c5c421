/*
 * Placeholder row for a list without data, showing the title and image taken from an EmptyInfo.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.EmptyInfo;

/**
 * 没有数据的提示
 */

public class EmptyItemView extends CustomRecyclerItemView {

    @BindView(R.id.nodata_iv)
    ImageView nodataIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodataLayout;

    public EmptyItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        // The payload must be an EmptyInfo. Its imgResource is passed as a drawable resource id,
        // so it has to name an existing resource.
        EmptyInfo emptyInfo= (EmptyInfo) ((RecyclerInfo)object).getObject();
        titleTv.setText(emptyInfo.title);
        nodataIv.setImageResource(emptyInfo.imgResource);
    }
}
