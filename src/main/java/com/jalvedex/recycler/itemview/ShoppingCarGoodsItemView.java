/*
 * Shows one shopping-cart line in a swipeable row and routes its actions back to the hosting
 * ShoppingCarActivity. onBindViewHolder reads the activity's selection map and the
 * MallShoppingCartBO inside a RecyclerInfo, then picks a layout by cart.status. An enabled item
 * gets price, quantity buttons, a selection toggle and swipe-to-delete; any other status hides
 * those and shows the disable reason. Quantity changes, selection and removal are all handed to
 * the activity instead of being changed here.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.RecyclerInfo;
import com.jalvedex.recycler.SwipeItemLayout;
import com.selrinix.R;
import com.selrinix.activity.ShoppingCarActivity;
import com.selrinix.data.MallShoppingCartBO;
import com.selrinix.util.MallProductUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.XImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCarGoodsItemView extends SwipeItemLayout {

    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.goodsselection_iv)
    ImageView mGoodsselectionIv;
    @BindView(R.id.hb_tv)
    TextView mHbTv;
    @BindView(R.id.cause_tv)
    TextView mCauseTv;
    @BindView(R.id.goods_name_tv)
    TextView mGoodsNameTv;
    @BindView(R.id.gg_tv)
    TextView mGgTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.price_lay)
    LinearLayout mPriceLay;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.plus_iv)
    ImageView mPlusIv;
    @BindView(R.id.minus_iv)
    ImageView mMinusIv;
    @BindView(R.id.editcount_lay)
    RelativeLayout mEditcountLay;
    @BindView(R.id.img_lay)
    RelativeLayout mImgLay;
    @BindView(R.id.disablecover_tv)
    TextView mDisablecoverTv;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.selection_lay)
    LinearLayout mSelectionLay;
    @BindView(R.id.delete_tv)
    TextView mDeleteTv;

    /**
     * The activity's selection map, fetched again on each bind and checked by cart.id to set the
     * toggle state.
     */
    HashMap<Integer, MallShoppingCartBO> selectedMap;

    public ShoppingCarGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        // The view must live inside a ShoppingCarActivity; any other host context makes this cast,
        // and each click handler's cast, throw ClassCastException.
        selectedMap = ((ShoppingCarActivity)getContext()).mSelectedMap;
        RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        final MallShoppingCartBO cart = (MallShoppingCartBO) recyclerInfo.getObject();
        mGoodsNameTv.setText(cart.name);
        XImage.bind(mImgIv, cart.logo);
        mGgTv.setText(MallProductUtil.getGG(cart.sku));

        // Only the exact status "ENABLE" gets the editable layout; a null status throws
        // NullPointerException here.
        if (cart.status.equals("ENABLE")) {
            // The divider is hidden only for the last item of its part: with a part of three
            // items, position 2 hides it and positions 0 and 1 show it.
            if (recyclerInfo.getPartPosition() == recyclerInfo.getPartListSize() - 1) {
                mBottomLine.setVisibility(View.GONE);
            } else {
                mBottomLine.setVisibility(View.VISIBLE);
            }
            // Swipe is turned on here and off in the other branch, and every visibility below is
            // set explicitly, because a recycled row may have shown the other kind of item.
            setSwipeSwitch(true);
            //初始设置
            mGoodsselectionIv.setVisibility(View.VISIBLE);
            mPriceLay.setVisibility(View.VISIBLE);
            mEditcountLay.setVisibility(View.VISIBLE);
            mCauseTv.setVisibility(View.GONE);
            mDisablecoverTv.setVisibility(View.GONE);
            mGoodsNameTv.setTextColor(getResources().getColor(R.color.myblack));
            mGoodsNameTv.setMaxLines(1);

            mCountTv.setText(String.valueOf(cart.quantity));
            mPriceTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(cart.originalPrice));
            String hb = String.format(getContext().getString(R.string.hongbao_minus2), PayHelper.getHsPrice(cart.bonus));
            mHbTv.setText(hb);

            mPlusIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus asks the activity to add one whenever the shown count is at least 1;
                    // the count is read from the text view, so it reflects the last bind.
                    if (Integer.parseInt(mCountTv.getText().toString()) >= 1) {
                        ((ShoppingCarActivity) getContext()).change(true, cart, 1);
                    }
                }
            });
            mMinusIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus only acts above 1, so a quantity of 2 may drop to 1 but 1 never
                    // reaches 0; removal goes through the delete button.
                    if (Integer.parseInt(mCountTv.getText().toString()) > 1) {
                        ((ShoppingCarActivity) getContext()).change(true, cart, -1);
                    }
                }
            });
            mGoodsselectionIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ShoppingCarActivity) getContext()).select(cart);
                }
            });
            mDeleteTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove takes a list, so the single cart line is wrapped in a new one-element
                    // list.
                    List<MallShoppingCartBO> cartlist = new ArrayList<>();
                    cartlist.add(cart);
                    ((ShoppingCarActivity) getContext()).remove(true, cartlist);
                }
            });

            // Selection state comes from the shared map instead of the row, so a recycled row
            // shows the right toggle.
            if (selectedMap.containsKey(cart.id)) {
                mGoodsselectionIv.setSelected(true);
            } else {
                mGoodsselectionIv.setSelected(false);
            }

        } else {
            if (recyclerInfo.getPartPosition() == recyclerInfo.getPartListSize() - 1) {
                mBottomLine.setVisibility(View.GONE);
            } else {
                mBottomLine.setVisibility(View.VISIBLE);
            }
            setSwipeSwitch(false);
            //初始设置
            mGoodsselectionIv.setVisibility(View.GONE);
            mPriceLay.setVisibility(View.GONE);
            mEditcountLay.setVisibility(View.GONE);
            mCauseTv.setVisibility(View.VISIBLE);
            mDisablecoverTv.setVisibility(View.VISIBLE);
            // Disabled items show disableReason, grey name text and up to two name lines instead
            // of one.
            mCauseTv.setText(cart.disableReason);
            mGoodsNameTv.setTextColor(getResources().getColor(R.color.mygrary));
            mGoodsNameTv.setMaxLines(2);
        }
    }
}
