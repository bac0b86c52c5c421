/*
 * Row view for a store-detail list. initView fills five child views, found by id, into the fields
 * through ButterKnife, so they are set before any later code reads them.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.selrinix.R;

public class StoreDetailVmItemView extends CustomRecyclerItemView {
    @BindView(R.id.lookmore_service_tv)
    TextView lookmoreServiceTv;
    @BindView(R.id.fwpj_title_tv)
    TextView fwpjTitleTv;
    @BindView(R.id.score_lay)
    LinearLayout scoreLay;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;

    public StoreDetailVmItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Fills the five @BindView fields from this view's children. Each id must exist in the
        // inflated layout, or the bind fails at once.
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        LayoutInflater.from(getContext()).inflate(R.layout.vmserviceandpj, null);
    }

}
