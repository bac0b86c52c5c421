/*
 * Header row for a list of goods: it shows how many goods the list holds and, when tapped, asks
 * the hosting ShoppingCarActivity to remove them. The list arrives as the RecyclerInfo payload,
 * and that same list object is later handed to remove.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ShoppingCarActivity;

import java.util.List;

/**
 * 失效商品title
 */

public class DisableGoodsItemTitle extends CustomRecyclerItemView {
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.clear_tv)
    TextView mClearTv;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;

    public DisableGoodsItemTitle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        final List goods= (List) ((RecyclerInfo)object).getObject();
        // The size is inserted as text into the disablegoods_count format string; for example, a
        // list of 3 goods fills the placeholder with "3".
        mCountTv.setText(String.format(getContext().getString(R.string.disablegoods_count),""+goods.size()));
        mClearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ShoppingCarActivity)getContext()).remove(true,goods);
            }
        });
    }
}
