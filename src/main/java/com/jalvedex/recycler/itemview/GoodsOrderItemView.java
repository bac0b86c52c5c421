/*
 * Renders one mall order in an order list: shop logo and name, item count with total price, the
 * goods strip, a status label and an action button. onBindViewHolder takes a MallOrderDetailBO out
 * of the RecyclerInfo and picks texts, colors and button state from its status string. The button
 * click then chooses its action by comparing its own label with string resources, so the status
 * branches and the click handler must use the same strings. Receiving an order goes through the
 * GoodsOrderHelper built in the constructor.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.activity.GoodsOrderDetailActivity;
import com.selrinix.data.MallOrderDetailBO;
import com.selrinix.defineview.HbGoodsLay;
import com.selrinix.util.GoodsOrderHelper;
import com.selrinix.util.IntentManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.XImage;

import java.util.List;

public class GoodsOrderItemView extends CustomRecyclerItemView {

    @BindView(R.id.bottom_lay)       LinearLayout    mBottomLay;
    @BindView(R.id.contact_bt)       Button          mContactBt;
    @BindView(R.id.countprice_tv)    TextView        mCountpriceTv;
    @BindView(R.id.hbgoods_lay)      HbGoodsLay      mHbgoodsLay;
    @BindView(R.id.opr_bt)           Button          mOprBt;
    @BindView(R.id.shop_logo)        ImageView       mShopLogo;
    @BindView(R.id.shopname_tv)      TextView        mShopnameTv;
    @BindView(R.id.status_tv)        TextView        mStatusTv;
    /**
     * Cast to BaseActivity when the helper is built, so this view must be created in such an
     * activity; also used for every string and color lookup below.
     */
    Context context;
    GoodsOrderHelper orderHelper;
    public GoodsOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        orderHelper = new GoodsOrderHelper((BaseActivity) this.context);

    }


    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void onBindViewHolder(Object data) {

        LayoutInflater.from(getContext()).inflate(R.layout.goodsorder_item, null);

        // data must be a RecyclerInfo whose object is a MallOrderDetailBO.
        final MallOrderDetailBO orderDetail = (MallOrderDetailBO) (((RecyclerInfo) data).getObject());

        // A raw List passed unchanged to HbGoodsLay; only its size is used here.
        List orderItems = orderDetail.items;
        XImage.bind(mShopLogo,orderDetail.supplierLogo);
        mShopnameTv.setText(orderDetail.supplierName);

        if (!ListUtil.isEmpty(orderItems)) {
            String countStr;

            // The count and the price go into the countprice format, with the price wrapped in a
            // font tag that Html.fromHtml renders. With no items the text is cleared and the goods
            // are hidden.
            countStr = String.format(context.getString(R.string.countprice), ""+orderItems.size(),
                    "<font color='#4f4f4f' >" +context.getString(R.string.order_money_)
                            + PayHelper.getHsPrice(orderDetail.orderPrice)
                            + "</font>");

            mCountpriceTv.setText(Html.fromHtml(countStr));

            mHbgoodsLay.setVisibility(View.VISIBLE);
            mHbgoodsLay.refreshLay(orderItems);


        } else {
            mCountpriceTv.setText("");
            mHbgoodsLay.setVisibility(View.GONE);
        }



        //按状态显示
        mBottomLay.setVisibility(View.GONE);

        // CREATE shows the pay button, PAY shows the bar without a button, SHIPPED shows the
        // receive button, and RECEIVED and EXPIRED keep the bar hidden. A status outside these
        // five keeps the status text, color and button of whatever order this recycled view showed
        // before.
        if (orderDetail.status.equals("CREATE")) {
            mStatusTv.setText(context.getString(R.string.goodsorder_waitpay));
            mStatusTv.setTextColor(context.getResources().getColor(R.color.myred));
            mOprBt.setText(context.getString(R.string.order_status_paynow));
            mOprBt.setVisibility(View.VISIBLE);
            mBottomLay.setVisibility(View.VISIBLE);
        } else if (orderDetail.status.equals("PAY") || orderDetail.status.equals("SHIPPED")) {
            mStatusTv.setText(context.getString(R.string.goodsorder_waitreceive));
            mStatusTv.setTextColor(context.getResources().getColor(R.color.myred));
            if (orderDetail.status.equals("PAY")) {
                mOprBt.setVisibility(View.GONE);
            } else {
                mOprBt.setText(context.getString(R.string.surereceive2));

                mOprBt.setVisibility(View.VISIBLE);
            }

            mBottomLay.setVisibility(View.VISIBLE);
        } else if (orderDetail.status.equals("RECEIVED")) {
            mStatusTv.setText(context.getString(R.string.goodsorder_alreadyfinish));
            mStatusTv.setTextColor(context.getResources().getColor(R.color.myblack));
            mOprBt.setVisibility(View.GONE);
        } else if (orderDetail.status.equals("EXPIRED")) {
            mStatusTv.setText(context.getString(R.string.order_expired));
            mStatusTv.setTextColor(context.getResources().getColor(R.color.myblack));
            mOprBt.setVisibility(View.GONE);

        }

        // Dials supplierTel of the order captured at this bind, through IntentManager.
        mContactBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.tel(context, orderDetail.supplierTel);
            }
        });
        //Set 状态按钮点击事件
        mOprBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pay label opens the order detail screen by orderNo. The receive label calls
                // receiveOrder with true and the order number. Any other label, including a hidden
                // button's last text, does nothing.
                if (mOprBt.getText().toString().equals(context.getString(R.string.order_status_paynow))) {
                    GoodsOrderDetailActivity.show(getContext(), orderDetail.orderNo);

                } else if (mOprBt.getText().toString().equals(context.getString(R.string.surereceive2))) {
                    orderHelper.receiveOrder(true,orderDetail.orderNo);
                }
            }
        });



    }



}
