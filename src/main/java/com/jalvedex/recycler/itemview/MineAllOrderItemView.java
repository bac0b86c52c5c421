/*
 * Renders one order row in a list. onBindViewHolder unwraps a RecyclerInfo holding an
 * OrderListV2DTO and first hides the optional sections. It then sets the status label and action
 * button from the order status. Depending on the order type, it shows either a single-service
 * price block or a list of per-item status rows. Click listeners are replaced on every bind and
 * capture that order, so a reused row acts on the order it now shows, and the action button's text
 * doubles as the state its click handler reads.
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
import com.selrinix.activity.OrderDetailActivity;
import com.selrinix.data.OrderItemStatusDTO;
import com.selrinix.data.OrderListV2DTO;
import com.selrinix.util.DateHelper;
import com.selrinix.util.IntentManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.XImage;

import java.util.Date;
import java.util.List;

public class MineAllOrderItemView extends CustomRecyclerItemView{

    @BindView(R.id.store_logo) ImageView storeLogo;
    @BindView(R.id.store_name) TextView storeName;
    @BindView(R.id.time_tv) TextView timeTv;
    @BindView(R.id.status_tv) TextView statusTv;
    @BindView(R.id.service_contain_lay) LinearLayout serviceContainLay;
    @BindView(R.id.hj_servicecount_tv) TextView hjServicecountTv;
    @BindView(R.id.hj_price_tv) TextView hjPriceTv;
    @BindView(R.id.pricehint_tv) TextView pricehintTv;
    @BindView(R.id.hjdetail_lay) RelativeLayout hjdetailLay;
    @BindView(R.id.service_normal_lay) LinearLayout serviceNormalLay;
    @BindView(R.id.servicename_tv) TextView servicenameTv;
    @BindView(R.id.serviceprice_tv) TextView servicepriceTv;
    @BindView(R.id.headpaid_tv) TextView headpaidTv;
    @BindView(R.id.overneedpay_tv) TextView overneedpayTv;
    @BindView(R.id.pricehint2_tv) TextView pricehint2Tv;
    @BindView(R.id.wkdetail_lay) RelativeLayout wkdetailLay;
    @BindView(R.id.service_yusao_lay) LinearLayout serviceYusaoLay;
    @BindView(R.id.opr_bt) Button oprBt;
    @BindView(R.id.bottom_lay) RelativeLayout bottomLay;
    @BindView(R.id.contact_bt) Button contactBt;

    @BindView(R.id.headpaidhint_tv) TextView headpaidhintTv;

    /**
     * The context passed to the constructor, used here for string lookups and inflation alongside
     * getContext().
     */
    Context context;

    public MineAllOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object obj) {
        LayoutInflater.from(this.getContext()).inflate(R.layout.mineallorder_item,null);

        RecyclerInfo info =(RecyclerInfo)obj;
        final OrderListV2DTO item = (OrderListV2DTO)info.getObject();

        //初始化
        bottomLay.setVisibility(View.GONE);
        // A recycled row keeps the visibility left by its previous order. These views are hidden
        // first, and the branches below show only what the current order needs.
        serviceYusaoLay.setVisibility(View.GONE);
        serviceNormalLay.setVisibility(View.GONE);
        oprBt.setVisibility(View.GONE);

        storeName.setText(item.shopName);

        // createdTime is treated as epoch milliseconds and shown to the minute, without seconds.
        String ordertimeStr = DateHelper.getTextByDate(new Date(item.createdTime), "yyyy-MM-dd HH:mm");
        timeTv.setText(ordertimeStr);

        // equals is called on the status field itself, so a null status throws
        // NullPointerException. An unrecognised value leaves an empty label and the button hidden.
        // Only CREATE and WAIT_TAIL show the button, and the labels set here are exactly what the
        // click handler below compares against.
        if(item.status.equals("CREATE")){
            statusTv.setText(this.getContext().getString(R.string.order_waitpay));
            oprBt.setVisibility(View.VISIBLE);
            oprBt.setText(context.getString(R.string.order_status_paynow));
        }else if(item.status.equals("WAIT_TAIL")){
            statusTv.setText(this.getContext().getString(R.string.order_waittotalpay));
            oprBt.setVisibility(View.VISIBLE);
            oprBt.setText(context.getString(R.string.order_status_payover));
        }else if(item.status.equals("PAY")){
            statusTv.setText(this.getContext().getString(R.string.order_payalready));
        }else if(item.status.equals("EXPIRED")||item.status.equals("CANCEL")){
            statusTv.setText(this.getContext().getString(R.string.order_cancel));
        }else{
            statusTv.setText("");
        }



        //家政
        if(item.type.equals("YUESAO")){
            // YUESAO rows take the logo from serviceLogo, while SERVICE rows use shopLogo. Any
            // other type leaves both sections hidden.
            serviceYusaoLay.setVisibility(View.VISIBLE);
            XImage.bind(storeLogo,item.serviceLogo);
            servicenameTv.setText(item.serviceName);
            servicepriceTv.setText(this.context.getString(R.string.order_money_) +PayHelper.getHsPrice(item.price));

            // With DIVID, the row shows the amount already paid (alreadyPrice) and the remainder
            // (overPrice). Otherwise the paid hint is blanked and the full price is shown as the
            // amount to pay.
            if(item.payStrategy.equals("DIVID")) {//分步支付
                headpaidhintTv.setText(getContext().getString(R.string.order_yzf));
                headpaidTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(item.alreadyPrice));
                pricehint2Tv.setText(getContext().getString(R.string.price_wk));
                overneedpayTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(item.overPrice));

            }else{
                headpaidhintTv.setText("");
                headpaidTv.setText("");
                pricehint2Tv.setText(getContext().getString(R.string.price_needpay));
                overneedpayTv.setText(getContext().getString(R.string.order_money_)+PayHelper.getHsPrice(item.price));
            }
        }else if(item.type.equals("SERVICE")){
            //服务
            serviceNormalLay.setVisibility(View.VISIBLE);
            XImage.bind(storeLogo,item.shopLogo);
            //服务状态列表
            serviceContainLay.setVisibility(View.VISIBLE);

            List<OrderItemStatusDTO> list = item.orderItem;
            // Rows from the previous binding are removed before new ones are added; without this
            // step a recycled view would pile up more item rows on each bind.
            serviceContainLay.removeAllViewsInLayout();

            // When ListUtil reports the list empty, the container is shown with no rows.
            if(!ListUtil.isEmpty(list)) {
                for (OrderItemStatusDTO service : list) {
                    // A fresh row is inflated for each order item, so its selected state starts
                    // from the layout default every time.
                    View viewItem = LayoutInflater.from(this.context).inflate(R.layout.orderitemstatus_item, null);
                    TextView name_tv = (TextView) viewItem.findViewById(R.id.name_tv);
                    TextView status_tv = (TextView) viewItem.findViewById(R.id.status_tv);

                    name_tv.setText(service.serviceName);
                    // UNUSED marks the label selected, while USED and RATE mark it unselected. An
                    // unknown status only clears the text.
                    if (service.status.equals("UNUSED")) {
                        status_tv.setSelected(true);
                        status_tv.setText(this.context.getString(R.string.order_canuse));
                    } else if (service.status.equals("USED")) {
                        status_tv.setSelected(false);
                        status_tv.setText(this.context.getString(R.string.order_used));
                    } else if (service.status.equals("RATE")) {
                        status_tv.setSelected(false);
                        status_tv.setText(this.context.getString(R.string.order_rate));
                    } else {
                        status_tv.setText("");
                    }


                    //添加到父容器
                    serviceContainLay.addView(viewItem);
                }
            }
        }

        //拨打电话
        contactBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is the final local captured at bind time, so the call goes to the shop of
                // the order this row now shows.
                IntentManager.tel(getContext(),item.shopTel);
            }
        });

        //操作动作
        oprBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both recognised labels open the order detail screen for this order number. Any
                // other text, including an empty one, does nothing. Both sides read the same
                // string resources, so the comparison stays consistent if a label changes.
                if(oprBt.getText().toString().equals(getContext().getString(R.string.order_status_paynow))){
                    OrderDetailActivity.show(getContext(),item.orderNo);
                }else if(oprBt.getText().toString().equals(getContext().getString(R.string.order_status_payover))){
                    OrderDetailActivity.show(getContext(),item.orderNo);
                }

            }
        });
    }
}
