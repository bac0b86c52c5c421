/*
 * Shows a mall order item's product image in a row. The row's RecyclerInfo payload is cast to
 * MallOrderItemVO, and XImage.bind loads the item's productLogo into the image field that
 * initView's ButterKnife bind has set.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.MallOrderItemVO;
import com.selrinix.util.XImage;

public class WlGoodsItemView extends CustomRecyclerItemView {

    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;

    Context context;

    public WlGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        // The cast requires a RecyclerInfo carrying a MallOrderItemVO, or a ClassCastException is
        // thrown.
        MallOrderItemVO item = (MallOrderItemVO) ((RecyclerInfo) object).getObject();

        XImage.bind(mImgIv, item.productLogo);
    }
}
