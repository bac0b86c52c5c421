/*
 * Renders one service row from a RecyclerInfo wrapping a Service: icon, shop and service names,
 * star score, distance, type tags, current and original price, and an extra day label for one
 * service type. A tap opens ServiceDetailActivity with the service id and shop id. initView binds
 * the fields and must run before onBindViewHolder, which sets every value and listener again on
 * each call.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ServiceDetailActivity;
import com.selrinix.data.Service;
import com.selrinix.defineview.StarLay;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ServiceUtil;
import com.selrinix.util.TextHelper;
import com.selrinix.util.XImage;

public class ServiceItemView extends CustomRecyclerItemView {
    @BindView(R.id.root_lay)
    RelativeLayout rootLay;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.service_name_tv)
    TextView serviceNameTv;
    @BindView(R.id.starlay)
    StarLay starlay;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.tag_dd_tv)
    TextView tagDdTv;
    @BindView(R.id.tag_dj_tv)
    TextView tagDjTv;
    @BindView(R.id.tag_layout)
    LinearLayout tagLayout;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.oldprice_tv)
    TextView oldpriceTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;
    @BindView(R.id.hb_tv)
    TextView hbTv;

    public ServiceItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        LayoutInflater.from(this.getContext()).inflate(R.layout.service_item, null);
        // The adapter item must be a RecyclerInfo wrapping a Service.
        final Service service = (Service) ((RecyclerInfo) object).getObject();
        XImage.bind(imgIv, service.icon);
        storeNameTv.setText(service.shopName);
        serviceNameTv.setText(service.name);
        starlay.setScore(service.score);
        storeTv.setText(service.score + getContext().getString(R.string.score));
        distanceTv.setText(ServiceUtil.getDistance(service.distance));

        // ALL shows both tags, DOOR shows only tagDjTv and SHOP shows only tagDdTv.
        if (service.type.equals("ALL")) {
            tagDdTv.setVisibility(VISIBLE);
            tagDjTv.setVisibility(VISIBLE);
        } else if (service.type.equals("DOOR")) {
            tagDdTv.setVisibility(GONE);
            tagDjTv.setVisibility(VISIBLE);
        } else if (service.type.equals("SHOP")) {
            tagDdTv.setVisibility(VISIBLE);
            tagDjTv.setVisibility(GONE);
        }

        // The price is formatted by PayHelper.getHsPrice and turned into text by concatenating it
        // with an empty string.
        priceTv.setText("" + PayHelper.getHsPrice(service.price));

        // The struck-through original price is shown only when oriPrice differs from price by
        // equals; its text is set either way.
        if (service.oriPrice.equals(service.price)) {
            oldpriceTv.setVisibility(GONE);
        } else {
            oldpriceTv.setVisibility(VISIBLE);
        }

        oldpriceTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(service.oriPrice));
        TextHelper.strike_thru(oldpriceTv);

        // dayTv appears only for serviceType YUESAO and is hidden for every other value, so
        // recycled rows do not keep it.
        if (service.serviceType.equals("YUESAO")) {
            dayTv.setVisibility(VISIBLE);
        } else {
            dayTv.setVisibility(GONE);
        }

        rootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ids are passed as strings built by concatenation.
                ServiceDetailActivity.show(ServiceItemView.this.getContext(), "" + service.id,""+service.shopId);
            }
        });
    }
}
