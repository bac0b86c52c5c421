/*
 * News headline row. onBindViewHolder takes the InformationDTO held by the RecyclerInfo and shows
 * its title, thumbnail, source and view count.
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
import com.selrinix.data.InformationDTO;
import com.selrinix.util.XImage;

/**
 * 头条
 */
public class HeadlineItemView extends CustomRecyclerItemView {
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.from_tv)
    TextView mFromTv;
    @BindView(R.id.readcount_tv)
    TextView mReadcountTv;


    public HeadlineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        RecyclerInfo info = (RecyclerInfo) object;
        // The cast throws ClassCastException if the row holds any other object type.
        InformationDTO item = (InformationDTO) info.getObject();

        mContentTv.setText(item.getTitle());
        XImage.bind(mImgIv, item.getThumbPath());
        mFromTv.setText(item.getSource());
        // The count comes before the headline_read_count string, so a view count of 25 shows as 25
        // followed by that text.
        mReadcountTv.setText(item.getViewCount() + getContext().getString(R.string.headline_read_count));
    }
}
