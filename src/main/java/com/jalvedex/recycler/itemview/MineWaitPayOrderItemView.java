/*
 * Fills one row of the pending-orders list from an OrderListV2DTO. Each call to onBindViewHolder
 * first hides the optional sections, then shows a set chosen by status and, within some statuses,
 * by type, adding one inflated row per order item for service orders. It then writes the
 * type-dependent header and detail text, the price lines and the creation time for every status,
 * whether or not the section holding them is visible. The two button listeners read the final
 * button label and the hosting activity to open a detail or booking screen or to cancel the order.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.MineOrderActivity;
import com.selrinix.activity.OrderDetailActivity;
import com.selrinix.activity.YsYuyueActivity;
import com.selrinix.data.OrderItemStatusDTO;
import com.selrinix.data.OrderListV2DTO;
import com.selrinix.util.DateHelper;
import com.selrinix.util.ListUtil;
import com.selrinix.util.XImage;

import java.util.Date;
import java.util.List;

public class MineWaitPayOrderItemView extends CustomRecyclerItemView {
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.pricehint_tv)
    TextView pricehintTv;
    @BindView(R.id.detail_lay)
    RelativeLayout detailLay;
    @BindView(R.id.detail2_tv)
    TextView detail2Tv;
    @BindView(R.id.price2_tv)
    TextView price2Tv;
    @BindView(R.id.pricehint2_tv)
    TextView pricehint2Tv;
    @BindView(R.id.detail2_lay)
    RelativeLayout detail2Lay;
    @BindView(R.id.opr_bt)
    Button oprBt;
    @BindView(R.id.cancelorder_bt)
    Button cancelorderBt;
    @BindView(R.id.service_contain_lay)
    LinearLayout serviceContainLay;
    @BindView(R.id.detail2hint_tv)
    TextView detail2hintTv;
    @BindView(R.id.special_detail_tv)
    TextView specialDetailTv;
    @BindView(R.id.special_price_tv)
    TextView specialPriceTv;
    @BindView(R.id.special_pricehint_tv)
    TextView specialPricehintTv;
    @BindView(R.id.special_detail_lay)
    RelativeLayout specialDetailLay;
    @BindView(R.id.bottom_lay)
    RelativeLayout bottomLay;
    /**
     * Kept from the constructor; the cancel listener casts it to MineOrderActivity, so with any
     * other context a cancel click throws a ClassCastException.
     */
    Context context;
    public MineWaitPayOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        LayoutInflater.from(getContext()).inflate(R.layout.minewaitpayorder_item, null);
        final OrderListV2DTO order = (OrderListV2DTO) ((RecyclerInfo) object).getObject();
        // Every section the status branches may show is reset here, and bottomLay is set back to
        // visible, because the view's fields keep their state between binds. Without this, a
        // CANCEL row's hidden bottom bar would stay hidden for the next order bound to this view.
        serviceContainLay.setVisibility(View.GONE);
        specialDetailLay.setVisibility(View.GONE);
        detailLay.setVisibility(View.GONE);
        detail2Lay.setVisibility(View.GONE);
        cancelorderBt.setVisibility(View.GONE);
        oprBt.setVisibility(View.GONE);
        bottomLay.setVisibility(View.VISIBLE);
        statusTv.setText("");
        // status must be non-null. A status matched by no branch leaves statusTv empty.
        if(order.status.equals("CREATE")) {
            // CREATE example: the status reads order_waitpay, and detailLay, cancelorderBt and
            // oprBt appear. oprBt's order_status_paynow label later sends clicks to
            // OrderDetailActivity. This is the only status that shows cancelorderBt.
            statusTv.setText(getContext().getString(R.string.order_waitpay));
            detailLay.setVisibility(View.VISIBLE);
            cancelorderBt.setVisibility(View.VISIBLE);
            oprBt.setVisibility(View.VISIBLE);
            oprBt.setText(context.getString(R.string.order_status_paynow));
        } else if(order.status.equals("WAIT_TAIL")) {
            // WAIT_TAIL adds detail2Lay, which shows alreadyPrice and overPrice, and its payover
            // label also leads to OrderDetailActivity.
            statusTv.setText(getContext().getString(R.string.order_waittotalpay));
            detailLay.setVisibility(View.VISIBLE);
            detail2Lay.setVisibility(View.VISIBLE);
            oprBt.setVisibility(View.VISIBLE);
            oprBt.setText(context.getString(R.string.order_status_payover));
        } else if(order.status.equals("PAY") || order.status.equals("EXPIRED")) {
            // PAY and EXPIRED share this branch; the paid label is set first and overwritten at
            // once for EXPIRED, so EXPIRED shows order_expired.
            statusTv.setText(getContext().getString(R.string.order_payalready));
            if(order.status.equals("EXPIRED")) {
                statusTv.setText(getContext().getString(R.string.order_expired));
            }
            if(order.type.equals("SERVICE")) {
                serviceContainLay.setVisibility(View.VISIBLE);
                List<OrderItemStatusDTO> items = order.orderItem;
                // Child rows from the previous bind are removed before new ones are added;
                // otherwise each rebind would append another copy of the item list.
                serviceContainLay.removeAllViewsInLayout();
                // When ListUtil.isEmpty reports the list empty, no rows are added but the
                // container stays visible.
                if(!ListUtil.isEmpty(items)) {
                    for(OrderItemStatusDTO item : items) {
                        View view = LayoutInflater.from(context).inflate(R.layout.orderitemstatus_item, null);
                        TextView nametv = (TextView)view.findViewById(R.id.name_tv);
                        TextView statustv = (TextView)view.findViewById(R.id.status_tv);
                        nametv.setText(item.serviceName);
                        // Each item row is inflated fresh, so its selected state starts at the
                        // layout default. UNUSED marks it selected, USED and RATE unselected, and
                        // any other item status leaves the status text blank. item.status must be
                        // non-null.
                        if(item.status.equals("UNUSED")) {
                            statustv.setSelected(true);
                            statustv.setText(context.getString(R.string.order_canuse));
                        } else if(item.status.equals("USED")) {
                            statustv.setSelected(false);
                            statustv.setText(context.getString(R.string.order_used));
                        } else if(item.status.equals("RATE")) {
                            statustv.setSelected(false);
                            statustv.setText(context.getString(R.string.order_rate));
                        } else {
                            statustv.setText("");
                        }
                        serviceContainLay.addView(view);
                    }
                }
                specialDetailLay.setVisibility(View.VISIBLE);
                // An EXPIRED SERVICE order shows the item rows, specialDetailLay and detailLay,
                // with the bottom bar hidden. A PAY SERVICE order keeps the bottom bar visible,
                // but both buttons stay hidden.
                if(order.status.equals("EXPIRED")) {
                    detailLay.setVisibility(View.VISIBLE);
                    bottomLay.setVisibility(View.GONE);
                }
            } else if(order.type.equals("YUESAO")) {
                // YUESAO orders in PAY or EXPIRED show only detailLay and hide the bottom bar;
                // types other than SERVICE and YUESAO show no section here.
                detailLay.setVisibility(View.VISIBLE);
                bottomLay.setVisibility(View.GONE);
            }
        } else if(order.status.equals("WAIT_USE")) {
            statusTv.setText(getContext().getString(R.string.order_canuse));
            if(order.type.equals("YUESAO")) {
                // payStrategy is compared only for YUESAO orders in WAIT_USE; DIVID adds
                // detail2Lay, and a null payStrategy throws here.
                if(order.payStrategy.equals("DIVID")) {
                    detail2Lay.setVisibility(View.VISIBLE);
                }
                oprBt.setVisibility(View.VISIBLE);
                // The service_ljyy label makes a click open YsYuyueActivity with the order's
                // userServiceId and orderNo.
                oprBt.setText(getContext().getString(R.string.service_ljyy));
                detailLay.setVisibility(View.VISIBLE);
            } else {
                // Any non-YUESAO type reaches this branch, not only SERVICE.
                serviceContainLay.setVisibility(View.VISIBLE);
                serviceContainLay.removeAllViewsInLayout();
                List<OrderItemStatusDTO> items = order.orderItem;
                if(!ListUtil.isEmpty(items)) {
                    for(OrderItemStatusDTO item : items) {
                        View view = LayoutInflater.from(context).inflate(R.layout.orderitemstatus_item, null);
                        TextView nametv = (TextView)view.findViewById(R.id.name_tv);
                        TextView statustv = (TextView)view.findViewById(R.id.status_tv);
                        nametv.setText(item.serviceName);
                        // Unlike the PAY/EXPIRED list, every item status other than UNUSED,
                        // including RATE, is shown as used here.
                        if(item.status.equals("UNUSED")) {
                            statustv.setSelected(true);
                            statustv.setText(context.getString(R.string.order_canuse));
                        } else {
                            statustv.setSelected(false);
                            statustv.setText(context.getString(R.string.order_used));
                        }
                        serviceContainLay.addView(view);
                    }
                }
                specialDetailLay.setVisibility(View.VISIBLE);
            }
        } else if(order.status.equals("CANCEL")) {
            statusTv.setText(getContext().getString(R.string.order_cancel));
            // CANCEL shows detailLay only and hides the bottom bar, so neither button appears.
            detailLay.setVisibility(View.VISIBLE);
            bottomLay.setVisibility(View.GONE);
        }

        // Runs for every status after the visibility decisions. specialDetailTv gets the same
        // count text as detailTv for SERVICE and keeps its earlier text for YUESAO.
        // specialDetailLay is shown only on the PAY/EXPIRED SERVICE path and the WAIT_USE
        // non-YUESAO path.
        if (order.type.equals("SERVICE")) {
            storeName.setText(order.shopName);
            XImage.bind(storeLogo, order.shopLogo);
            // order_servicecount is used as a format pattern with quantity turned into a String; a
            // quantity of 3 becomes the argument "3".
            String detail = String.format(context.getString(R.string.order_servicecount), order.quantity + "");
            detailTv.setText(detail);
            specialDetailTv.setText(detail);
        } else if (order.type.equals("YUESAO")) {
            storeName.setText(order.serviceName);
            XImage.bind(storeLogo, order.serviceLogo);
            detailTv.setText(context.getString(R.string.order_gg) + order.sku);
        }

        // Each price is the order_money_ string followed by the field's value, so a price of 88
        // renders as that prefix then 88. detail2Tv and price2Tv show alreadyPrice and overPrice
        // and are seen only when detail2Lay is visible.
        detail2Tv.setText(context.getString(R.string.order_money_) + order.alreadyPrice);
        price2Tv.setText(context.getString(R.string.order_money_) + order.overPrice);
        priceTv.setText(context.getString(R.string.order_money_) + order.price);
        specialPriceTv.setText(context.getString(R.string.order_money_) + order.price);
        // createdTime is read by new Date as milliseconds since the epoch and shown to the minute
        // in the yyyy-MM-dd HH:mm format.
        String createTime = DateHelper.getTextByDate(new Date(order.createdTime), "yyyy-MM-dd HH:mm");
        timeTv.setText(createTime);

        // A new listener on each bind replaces the old one, so a click always uses this bind's
        // order. The branch follows the label left by the status block: service_ljyy opens the
        // booking screen, paynow and payover both open OrderDetailActivity with orderNo, and any
        // other label does nothing.
        oprBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(oprBt.getText().toString().equals(getContext().getString(R.string.service_ljyy))) {
                    YsYuyueActivity.show(getContext(), order.userServiceId + "", order.orderNo);
                } else if(oprBt.getText().toString().equals(getContext().getString(R.string.order_status_paynow))) {
                    OrderDetailActivity.show(getContext(), order.orderNo);
                } else if(oprBt.getText().toString().equals(getContext().getString(R.string.order_status_payover))) {
                    OrderDetailActivity.show(getContext(), order.orderNo);
                }
            }
        });

        // cancelorderBt is visible only for CREATE orders. The click passes orderNo to the
        // activity's mOrderHelper.cancelOrder, with true as the first argument.
        cancelorderBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineOrderActivity)context).mOrderHelper.cancelOrder(true, order.orderNo);
            }
        });
    }
}
