/*
 * A recycler row that shows a fixed no-data layout. initView binds its three child views once.
 * onBindViewHolder ignores the item it receives, so every position of this type looks the same
 * whatever data the adapter holds.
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
import com.selrinix.R;

public class NewsDetailEmptyItemView extends CustomRecyclerItemView {
    @BindView(R.id.nodata_iv)
    ImageView nodataIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodataLayout;


    public NewsDetailEmptyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {

    }
}
