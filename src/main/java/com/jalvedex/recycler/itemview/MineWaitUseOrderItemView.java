/*
 * Fills one order row from an OrderListV2DTO and wires its two action buttons. The order's type
 * picks which bottom bar is shown: YUESAO shows the ys bar and SERVICE shows the normal bar. The
 * order's status then picks the texts and button labels. Each click listener reads its own
 * button's current label to decide whether to open YsYuyueActivity, open AppraiseActivity or dial
 * the shop. ButterKnife must bind the fields in initView before onBindViewHolder runs.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.AppraiseActivity;
import com.selrinix.activity.YsYuyueActivity;
import com.selrinix.data.OrderListV2DTO;
import com.selrinix.util.DateHelper;
import com.selrinix.util.IntentManager;
import com.selrinix.util.TextHelper;
import com.selrinix.util.XImage;

public class MineWaitUseOrderItemView extends CustomRecyclerItemView {

    @BindView(R.id.service_logo)
    ImageView serviceLogo;
    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.vercode_hint_tv)
    TextView vercodeHintTv;
    @BindView(R.id.vercode_tv)
    TextView vercodeTv;
    @BindView(R.id.normalopr_bt)
    Button normaloprBt;
    @BindView(R.id.bottom_normal_lay)
    RelativeLayout bottomNormalLay;
    @BindView(R.id.ys_time_tv)
    TextView ysTimeTv;
    @BindView(R.id.ys_opr_bt)
    Button ysOprBt;
    @BindView(R.id.bottom_ys_lay)
    RelativeLayout bottomYsLay;

    /**
     * Kept from the constructor and used for string lookups and for starting screens from the
     * click listeners.
     */
    Context context;

    public MineWaitUseOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        // Assigns every @BindView field; all view access in onBindViewHolder depends on this
        // having run first.
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {

        LayoutInflater.from(getContext()).inflate(R.layout.minewaituseorder_item, null);
        // The bound item must be a RecyclerInfo wrapping an OrderListV2DTO, or the casts throw
        // ClassCastException.
        RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        final OrderListV2DTO order = (OrderListV2DTO) recyclerInfo.getObject();
        serviceName.setText(order.serviceName);
        XImage.bind(serviceLogo, order.serviceLogo);
        // The same row can be bound again for another order, so strike-through left by a finished
        // SERVICE order is removed before anything else is set.
        TextHelper.clearPaintFlags(vercodeTv);
        // Both bars start hidden and only a YUESAO or SERVICE type turns one on, so any other type
        // shows neither.
        bottomNormalLay.setVisibility(View.GONE);
        bottomYsLay.setVisibility(View.GONE);
        // equals is called on type here and on status below, so both must be non-null.
        if (order.type.equals("YUESAO")) {
            bottomYsLay.setVisibility(View.VISIBLE);
            // The sku is appended to the order_gg string.
            storeTv.setText(context.getString(R.string.order_gg) + order.sku);
            if (order.status.equals("WAIT_USE")) {
                ysTimeTv.setText(context.getString(R.string.yy_tqthreedays));
                ysOprBt.setText(context.getString(R.string.service_ljyy));//立即预约
            } else if (order.status.equals("FINISH")) {
                // The servicetimeqz format string receives the start and end service times, each
                // rendered as yyyy-MM-dd.
                ysTimeTv.setText(String.format(context.getString(R.string.servicetimeqz),
                        DateHelper.getTextByLong(order.serviceStartTime,"yyyy-MM-dd"),
                        DateHelper.getTextByLong(order.serviceEndTime,"yyyy-MM-dd")));
                ysOprBt.setText(context.getString(R.string.mineservice_pinjia));
            }

        } else if (order.type.equals("SERVICE")) {
            bottomNormalLay.setVisibility(View.VISIBLE);
            storeTv.setText(order.shopName);
            vercodeTv.setText(order.consumeCode);
            vercodeHintTv.setText(context.getString(R.string.vercode));
            if (order.status.equals("WAIT_USE")) {
                normaloprBt.setText(context.getString(R.string.pay_contactmerchant));//联系商家
            } else if (order.status.equals("FINISH")) {
                // Marks the consume code as used; the clearPaintFlags call above undoes this when
                // the row is reused.
                TextHelper.strike_thru(vercodeTv);
                normaloprBt.setText(context.getString(R.string.mineservice_pinjia));
            }
        }
        // The action is chosen from the label shown, not from the order fields, so the labels set
        // above and these comparisons must use the same string resources.
        ysOprBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ysOprBt.getText().toString().equals(context.getString(R.string.service_ljyy))) {//立即预约
                    // userServiceId is turned into a String by concatenation with an empty string.
                    YsYuyueActivity.show(getContext(),order.userServiceId+"",order.orderNo);//跳到月嫂预约界面
                } else if (ysOprBt.getText().toString().equals(context.getString(R.string.mineservice_pinjia))) {//评价
                    AppraiseActivity.show(context,order.userServiceId+"");
                }

            }
        });
        normaloprBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same label-driven choice as the ys button: the contact label dials shopTel,
                // and the appraise label opens AppraiseActivity.
                if (normaloprBt.getText().toString().equals(context.getString(R.string.pay_contactmerchant))) {//联系商家
                    IntentManager.tel(context, order.shopTel);
                } else if (normaloprBt.getText().toString().equals(context.getString(R.string.mineservice_pinjia))) {//评价
                    AppraiseActivity.show(context,order.userServiceId+"");
                }

            }
        });
    }
}
