/*
 * Header row for a card list that shows a single text value. Callers push the value in through
 * refreshYe, and onBindViewHolder does not change the row. initView must bind the views before
 * refreshYe is called, or yeTv is still null.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.selrinix.R;
import com.selrinix.ad.CycleViewPager;

public class CardYeHeader extends CustomRecyclerItemView {
    @BindView(R.id.ye_tv)
    TextView yeTv;

    public CardYeHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object data) {


    }

    public void refreshYe(String ye) {
        yeTv.setText(ye);
    }

    private CycleViewPager cycleViewPager;

}
