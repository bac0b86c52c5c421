/*
 * Fills a service card from a Service wrapped in a RecyclerInfo: the icon through XImage, the shop
 * name as title, the service name as detail, the distance formatted by ServiceUtil and the price
 * formatted by PayHelper. The type field sets which of the two tags show, and a day label appears
 * only for the YUESAO service type. Tapping the card opens ServiceDetailActivity for the service
 * and its shop.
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
import com.selrinix.util.PayHelper;
import com.selrinix.util.ServiceUtil;
import com.selrinix.util.XImage;

public class YusaoServiceItemView extends CustomRecyclerItemView {

    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.service_name_tv)
    TextView    serviceNameTv;
    @BindView(R.id.service_detail_tv)
    TextView    serviceDetailTv;
    @BindView(R.id.tag_dd_tv)
    TextView    tagDdTv;
    @BindView(R.id.tag_dj_tv)
    TextView    tagDjTv;
    @BindView(R.id.tag_layout)
    LinearLayout tagLayout;
    @BindView(R.id.price_tv)
    TextView           priceTv;
    @BindView(R.id.root_lay)
    RelativeLayout rootLay;
    @BindView(R.id.distance_tv)
    TextView       distanceTv;
    @BindView(R.id.day_tv)
    TextView       dayTv;

    public YusaoServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hotyuesaoservice_item, null);
        // The payload is final so the click listener below can capture it.
        final Service service = (Service) ((RecyclerInfo) object).getObject();

        XImage.bind(imgIv,service.icon);
        serviceNameTv.setText(service.shopName);
        serviceDetailTv.setText(service.name);
        distanceTv.setText(ServiceUtil.getDistance(service.distance));

        // type and serviceType are dereferenced with equals, so both must be non-null. "ALL" shows
        // both tags, "DOOR" only tagDjTv, "SHOP" only tagDdTv, and any other value leaves the
        // visibility from the previous bind.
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

        // Concatenating with an empty string turns whatever getHsPrice returns into its String
        // form before it is set as text.
        priceTv.setText(""+ PayHelper.getHsPrice(service.price));
        if (service.serviceType.equals("YUESAO")) {
            dayTv.setVisibility(View.VISIBLE);
        } else {
            dayTv.setVisibility(View.GONE);
        }

        // Each bind replaces the previous listener, so a reused card always opens the service it
        // currently shows.
        rootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are passed as their string forms, built by concatenating with an empty
                // string.
                ServiceDetailActivity.show(YusaoServiceItemView.this.getContext(), service.id+"", service.shopId+"");
            }
        });
    }
}
