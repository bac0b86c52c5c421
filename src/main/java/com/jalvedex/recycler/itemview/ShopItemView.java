/*
 * Shows one mall product row with logo, name, discounted price, struck-through original price and
 * sold count, taken from the MallProductVO inside a RecyclerInfo. initView binds the fields,
 * onBindViewHolder fills them, and a tap on the row opens that product's detail screen.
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
import com.selrinix.data.MallProductVO;
import com.selrinix.util.PayHelper;
import com.selrinix.util.TextHelper;
import com.selrinix.util.XImage;

public class ShopItemView extends CustomRecyclerItemView {


    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.sellcount_tv)
    TextView mSellcountTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.oldprice_tv)
    TextView mOldpriceTv;

    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;
    /**
     * The context passed to the constructor, used for the sold-count string.
     */
    Context context;
    public ShopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }



    @Override
    public void initView() {
        ButterKnife.bind(this);
    }


    @Override
    public void onBindViewHolder(Object object) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.shop_item, null);
        RecyclerInfo info = (RecyclerInfo) object;
        // The RecyclerInfo payload must be a MallProductVO, otherwise this cast throws
        // ClassCastException.
        final MallProductVO product = (MallProductVO) info.getObject();
        mNameTv.setText(product.name);
        XImage.bind(mImgIv, product.logo);

        // Both prices are the currency string resource followed by PayHelper.getHsPrice of the
        // amount; the old price is also struck through by TextHelper.
        mPriceTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(product.discountPrice));
        TextHelper.strike_thru(mOldpriceTv);
        mOldpriceTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(product.originalPrice));

        mRootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is turned into its string form before opening the detail screen.
                GoodsDetailActivity.show(getContext(), product.id + "");
            }
        });
        // Sold count text is the alreadysell2 string resource with product.frequency appended.
        mSellcountTv.setText(context.getString(R.string.alreadysell2) + product.frequency);
    }


}
