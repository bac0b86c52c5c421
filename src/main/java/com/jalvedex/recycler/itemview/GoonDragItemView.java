/*
 * Item view that shows its drag layout only when the hosting activity is one of the two detail
 * pages and that page reports a non-empty detail URL. initView binds the views and then calls
 * freshDragLay, which can be called again later to re-check the URL.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.selrinix.R;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.activity.ServiceDetailActivity;

public class GoonDragItemView extends CustomRecyclerItemView {
    @BindView(R.id.drag_lay)
    RelativeLayout drag_lay;

    public GoonDragItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        freshDragLay();
    }

    @Override
    public void onBindViewHolder(Object object) {
    }

    public void freshDragLay(){
        // The null check lets freshDragLay run before initView has bound the views without
        // failing.
        if(drag_lay!=null) {
            boolean show = false;

            // Compares exact class names, so a subclass of either detail activity falls through
            // and leaves the layout hidden. The cast that follows runs only after this match.
            if (getContext().getClass().getName().equals(ServiceDetailActivity.class.getName())) {
                if (!TextUtils.isEmpty(((ServiceDetailActivity) getContext()).getDetailUrl())) {
                    show = true;
                }
            } else if (getContext().getClass().getName().equals(GoodsDetailActivity.class.getName())) {
                if (!TextUtils.isEmpty(((GoodsDetailActivity) getContext()).getDetailUrl())) {
                    show = true;
                }
            }

            if (show) {
                drag_lay.setVisibility(VISIBLE);
            } else {
                drag_lay.setVisibility(GONE);
            }
        }


    }
}
