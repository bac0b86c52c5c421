/*
 * Grid cell for a mall product, with each cell half the screen wide. onBindViewHolder sizes and
 * pads the cell and fills in the image, name, sold count and a sold-out marker. It also sets the
 * price and hongbao text from the minimum SKU, and tapping the cell opens the product's detail
 * page.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selrinix.util.UiUtil;
import com.selrinix.util.XImage;

import java.util.List;

public class GridGoodsItemView extends CustomRecyclerItemView {
    @BindView(R.id.root_lay)
    LinearLayout mRootLay;
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.sellout_iv)
    ImageView mSelloutIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.hb_tv)
    TextView mHbTv;
    @BindView(R.id.soldcount_tv)
    TextView mSoldcountTv;

    private Context context;

    public GridGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        LayoutInflater.from(getContext()).inflate(R.layout.gridgoods_item, null);
        RecyclerInfo info = (RecyclerInfo) object;
        final MallProductVO product = (MallProductVO) info.getObject();

        int screen_width = UiUtil.getScreenWidth(getContext());
        // Two cells share the screen width, so a 1080 px screen gives 540 px cells.
        int item_width = screen_width / 2;

        int padding = 18;
        // The image side is the cell width minus 18 dp, the same total as the 12 dp plus 6 dp
        // horizontal padding set below. Where 18 dp is 54 px, a 540 px cell gets a 486 px square
        // image.
        int minus = item_width - UiUtil.dip2px(getContext(), padding);
        mRootLay.getLayoutParams().width = item_width;

        // Even part positions get 12 dp on the left and 6 dp on the right, and odd ones the
        // reverse, so left plus right is always 18 dp.
        if (info.getPartPosition() % 2 == 0) {
            mRootLay.setPadding(UiUtil.dip2px(getContext(), 12),
                    UiUtil.dip2px(getContext(), 6),
                    UiUtil.dip2px(getContext(), 6),
                    UiUtil.dip2px(getContext(), 6));
        } else {
            mRootLay.setPadding(UiUtil.dip2px(getContext(), 6),
                    UiUtil.dip2px(getContext(), 6),
                    UiUtil.dip2px(getContext(), 12),
                    UiUtil.dip2px(getContext(), 6));
        }

        mImgIv.getLayoutParams().width = minus;
        mImgIv.getLayoutParams().height = minus;

        mNameTv.setText(product.name);
        XImage.bind(mImgIv, product.logo);

        // Both the price and the hongbao amount come from the SKU that MallProductUtil.getMinSku
        // picks from the product's sku data.
        MallProductSku skuMin = MallProductUtil.getMinSku(product.sku);

        mPriceTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(skuMin.p));

        String txtSub = String.format(getContext().getString(R.string.hongbao_minus2), "" + PayHelper.getHsPrice(skuMin.b));

        mHbTv.setText(txtSub);

        // A new listener is set on every bind so that a recycled cell opens the product it now
        // shows.
        mRootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.show(getContext(), product.id + "");
            }
        });

        mSoldcountTv.setText(getContext().getString(R.string.alreadysell2) + product.frequency);

        // Sums the s field of every parsed SKU; an empty list leaves the sum at 0.
        List<MallProductSku> skuList = ResultHelper.gsonToList(product.sku, MallProductSku.class);
        int skuCount = 0;
        if (!ListUtil.isEmpty(skuList)) {
            for (MallProductSku sku : skuList) {
                skuCount += sku.s;
            }
        }

        // The sold-out marker shows when stock is null or the SKU sum is 0. With SKUs of s 0 and 3
        // the sum is 3, so the marker is hidden if stock is set.
        if (!(product.stock == null || skuCount == 0)) {
            mSelloutIv.setVisibility(GONE);
        } else {
            mSelloutIv.setVisibility(VISIBLE);
        }

    }
}
