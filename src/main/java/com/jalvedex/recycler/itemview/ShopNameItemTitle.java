/*
 * Shows a shop header row in a recycler list with the supplier's logo and name from the
 * ShoppingCarBean inside a RecyclerInfo. initView must bind the fields before onBindViewHolder
 * writes to them.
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
import com.selrinix.data.ShoppingCarBean;
import com.selrinix.util.XImage;

public class ShopNameItemTitle extends CustomRecyclerItemView {
    @BindView(R.id.shop_logo)
    ImageView mShopLogo;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;

    public ShopNameItemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        // The payload must be a ShoppingCarBean; any other type makes this cast throw
        // ClassCastException.
        ShoppingCarBean shop = (ShoppingCarBean) recyclerInfo.getObject();
        // Logo and name are set on every bind, so a recycled header never keeps an earlier shop's
        // values.
        XImage.bind(mShopLogo, shop.supplierLogo);
        mTitleTv.setText(shop.supplierName);
    }
}
