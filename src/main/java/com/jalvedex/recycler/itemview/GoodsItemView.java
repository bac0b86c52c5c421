/*
 * Renders one product cell in a list. onBindViewHolder unwraps a MallProductVO from the
 * RecyclerInfo and shows its name and logo. It also shows price and hongbao text from the SKU
 * MallProductUtil picks, the sold count and a sold-out mark. The whole cell is made to open the
 * product's detail screen. initView binds the views and has to run before any bind, since every
 * field is read there.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.data.MallProductSku;
import com.selrinix.data.MallProductVO;
import com.selrinix.util.ListUtil;
import com.selrinix.util.MallProductUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.XImage;

import java.util.List;

public class GoodsItemView extends CustomRecyclerItemView {

    @BindView(R.id.bottom_line)    View          mBottomLine;
    @BindView(R.id.goods_name_tv)  TextView      mGoodsNameTv;
    @BindView(R.id.hb_tv)          TextView      mHbTv;
    @BindView(R.id.img_iv)         ImageView     mImgIv;
    @BindView(R.id.price_tv)       TextView      mPriceTv;
    @BindView(R.id.root_lay)       RelativeLayout mRootLay;
    @BindView(R.id.sellout_iv)     ImageView     mSelloutIv;
    @BindView(R.id.soldcount_tv)   TextView      mSoldcountTv;

    public GoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void onBindViewHolder(Object data) {
        LayoutInflater.from(getContext()).inflate(R.layout.goods_item, null);

        // data must be a RecyclerInfo holding a MallProductVO; anything else fails one of the
        // casts.
        final MallProductVO productVO = (MallProductVO) (((RecyclerInfo) data).getObject());
        mGoodsNameTv.setText(productVO.name);
        XImage.bind(mImgIv,productVO.logo);
        // sku holds the product's SKU list; the chosen entry's p and b values fill the price and
        // hongbao texts.
        MallProductSku minSku = MallProductUtil.getMinSku(productVO.sku);

        mPriceTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(minSku.p));
        String dhhbStr = String.format(getContext().getString(R.string.hongbao_minus2), PayHelper.getHsPrice(minSku.b));
        mHbTv.setText(dhhbStr);
        // Set again on each bind and capturing this product, so a recycled cell opens the product
        // it currently shows. The id is turned into a string first.
        mRootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.show(getContext(),""+ productVO.id);
            }
        });
        mSoldcountTv.setText(getContext().getString(R.string.alreadysell2)+productVO.frequency);

        // Sum the stock of all SKUs; show the sold-out icon when nothing is left
        List<MallProductSku> productSkus = ResultHelper.gsonToList(productVO.sku,MallProductSku.class);
        int goodsamounts = 0;
        if (!ListUtil.isEmpty(productSkus)) {
            for (MallProductSku skus : productSkus) {
                // Values are added as ints: SKUs with s of 3 and 0 sum to 3, which hides the icon
                // if stock is non-null.
                goodsamounts += skus.s.intValue();
            }
        }
        // A null stock shows the icon even when the SKU sum is positive. Only a non-null stock
        // together with a non-zero sum hides it.
        if (productVO.stock == null || goodsamounts == 0) {
            mSelloutIv.setVisibility(View.VISIBLE);
        } else {
            mSelloutIv.setVisibility(View.GONE);
        }

    }
}
