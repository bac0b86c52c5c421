/*
 * Fills the header of a service detail screen from a ServiceDetailDTO: image banners through a
 * cycle pager, name and summary, type tags, the shop's facility icons, shop hours, address and
 * phone, rating and a stop-sale marker. initView must run first, because it binds the view fields
 * and builds cyclePagerHelper from a fragment in the host activity. refreshDetail does all the
 * filling, and onBindViewHolder does nothing. The view also reads and writes state on its host
 * ServiceDetailActivity: it reads mShopList for the store chooser, and a choice there sets mShopId
 * and calls getData(true) on the activity.
 */
package com.jalvedex.recycler.itemview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.selrinix.R;
import com.selrinix.activity.ServiceDetailActivity;
import com.selrinix.activity.StoreDetailActivity;
import com.selrinix.ad.CyclePagerHelper;
import com.selrinix.ad.CycleViewPager;
import com.selrinix.data.Banner;
import com.selrinix.data.ServiceDetailDTO;
import com.selrinix.data.Shop;
import com.selrinix.defineview.StarLay;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.IntentManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.ServiceUtil;
import com.selrinix.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailHeaderItemView extends CustomRecyclerItemView {

    @BindView(R.id.detail_off_iv)
    ImageView detailOffIv;
    @BindView(R.id.viewpager_lay)
    RelativeLayout viewpagerLay;
    @BindView(R.id.service_name_tv)
    TextView serviceNameTv;
    @BindView(R.id.service_detail_tv)
    TextView serviceDetailTv;
    @BindView(R.id.tag_dd_tv)
    TextView tagDdTv;
    @BindView(R.id.tag_dj_tv)
    TextView tagDjTv;
    @BindView(R.id.tag_layout)
    LinearLayout tagLayout;
    @BindView(R.id.store_title_tv)
    TextView storeTitleTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.busi_time_tv)
    TextView busiTimeTv;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.fl_lay)
    RelativeLayout flLay;
    @BindView(R.id.towalk_tv)
    TextView towalkTv;
    @BindView(R.id.fwpj_title_tv)
    TextView fwpjTitleTv;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;
    @BindView(R.id.starlay)
    StarLay starlay;
    @BindView(R.id.fl_wifi)
    LinearLayout flWifi;
    @BindView(R.id.fl_park)
    LinearLayout flPark;
    @BindView(R.id.fl_tea)
    LinearLayout flTea;
    @BindView(R.id.fl_card)
    LinearLayout flCard;
    @BindView(R.id.store_lay)
    RelativeLayout mStoreLay;
    /**
     * Pager fragment looked up in the host activity by R.id.viewpager_content; it is only handed
     * to cyclePagerHelper.
     */
    private CycleViewPager cycleViewPager;
    CyclePagerHelper cyclePagerHelper;
    public ServiceDetailDTO mServiceDetailDTO;
    /**
     * Constructor context, used for the screen width, dp conversion and string lookups in
     * refreshDetail.
     */
    Context context;
    public ServiceDetailHeaderItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Casts the context to Activity and uses the platform fragment manager, so this view must
        // be inflated by an Activity whose layout holds the viewpager_content fragment.
        this.cycleViewPager = (CycleViewPager) ((Activity) this.getContext()).getFragmentManager().findFragmentById(R.id.viewpager_content);
        this.cyclePagerHelper = new CyclePagerHelper(getContext(), this.cycleViewPager);
    }

    /**
     * Left empty: this header gets its data through refreshDetail, not through the adapter
     * binding.
     */
    @Override
    public void onBindViewHolder(Object object) {

    }

    public void refreshDetail(final ServiceDetailDTO serviceDetailDTO) {

        // A null DTO returns at once and leaves whatever an earlier call displayed.
        if (serviceDetailDTO == null) {
            return;
        }
        // Each image string is trimmed and kept only if something is left, so [" a.jpg ", "  "]
        // gives one Banner for a.jpg; a null or empty imgs still reaches refreshBanner as an empty
        // list.
        final List<Banner> list = new ArrayList<>();

        if (!ListUtil.isEmpty(serviceDetailDTO.imgs)) {
            for (String img : serviceDetailDTO.imgs) {
                if (!TextUtils.isEmpty(img.trim())) {
                    Banner banner = new Banner(img.trim());
                    list.add(banner);
                }
            }
        }

        cyclePagerHelper.refreshBanner(getContext(), list, false);
        serviceNameTv.setText(serviceDetailDTO.name);
        serviceDetailTv.setText(serviceDetailDTO.summary);

        // ALL shows both tags, DOOR shows only tagDjTv and SHOP shows only tagDdTv.
        if (serviceDetailDTO.type.equals("ALL")) {
            tagDdTv.setVisibility(VISIBLE);
            tagDjTv.setVisibility(VISIBLE);
        } else if (serviceDetailDTO.type.equals("DOOR")) {
            tagDdTv.setVisibility(GONE);
            tagDjTv.setVisibility(VISIBLE);
        } else if (serviceDetailDTO.type.equals("SHOP")) {
            tagDdTv.setVisibility(VISIBLE);
            tagDjTv.setVisibility(GONE);
        }
        final Shop shop = serviceDetailDTO.shop;

        // The facility row is shown only when at least one of the four flags is set.
        if (shop.hasPark || shop.hasPayCard || shop.hasTea || shop.hasWifi) {
            flLay.setVisibility(VISIBLE);
        } else {
            flLay.setVisibility(GONE);
        }
        // All four items are hidden first and then reshown per flag, so a later refresh with fewer
        // facilities does not keep icons from the previous shop.
        flCard.setVisibility(GONE);
        flPark.setVisibility(GONE);
        flWifi.setVisibility(GONE);
        flTea.setVisibility(GONE);

        // each facility item takes a quarter of the screen width
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtil.getScreenWidth(context) / 4,
                UiUtil.dip2px(context, 47.0F));
        // On a 1080 px wide screen each item is 270 px wide and 47 dp high, centered; the one
        // params object is shared by all four items.
        layoutParams.gravity = Gravity.CENTER;
        flCard.setLayoutParams(layoutParams);
        flPark.setLayoutParams(layoutParams);
        flTea.setLayoutParams(layoutParams);
        flWifi.setLayoutParams(layoutParams);

        if (shop.hasPark) {
            flPark.setVisibility(VISIBLE);
        }
        if (shop.hasTea) {
            flTea.setVisibility(VISIBLE);
        }
        if (shop.hasPayCard) {
            flCard.setVisibility(VISIBLE);
        }
        if (shop.hasWifi) {
            flWifi.setVisibility(VISIBLE);
        }
        storeNameTv.setText(shop.name);
        busiTimeTv.setText(getContext().getString(R.string.business_time) + shop.businessHours);
        addressTv.setText(shop.address);
        // The listener captures this call's shop, so a tap opens the store detail for the shop
        // shown at the last refresh, passing its id as a string.
        towalkTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreDetailActivity.show(ServiceDetailHeaderItemView.this.getContext(), "" + shop.id);
            }
        });
        distanceTv.setText(ServiceUtil.getDistance(shop.distance));
        starlay.setScore(serviceDetailDTO.score);
        // The score is followed by the score suffix string, and the rating title gets the rating
        // count in parentheses, so rateTimes 12 appends (12).
        storeTv.setText(serviceDetailDTO.score + getContext().getString(R.string.score));
        fwpjTitleTv.setText(getContext().getString(R.string.service_pj) + "(" + serviceDetailDTO.rateTimes + ")");
        phoneIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads shop.tel from the captured DTO at tap time and hands it to
                // IntentManager.tel.
                IntentManager.tel(getContext(), serviceDetailDTO.shop.tel);
            }
        });

        // The stop-sale image shows only when status equals ServiceDetailDTO.STATUE_STOP_SALE.
        if (serviceDetailDTO.status.equals(ServiceDetailDTO.STATUE_STOP_SALE)) {
            detailOffIv.setVisibility(VISIBLE);
        } else {
            detailOffIv.setVisibility(GONE);
        }

        // Casts the context to ServiceDetailActivity and takes its current mShopList; the store
        // title count is updated only when the list has entries and is otherwise left as it was.
        final List<Shop> mShopList = ((ServiceDetailActivity)getContext()).mShopList;
        if (!ListUtil.isEmpty(mShopList)) {
            storeTitleTv.setText(context.getString(R.string.store_info) + "(" + mShopList.size() + ")");
        }

        // A tap with shops opens a list dialog marked with the activity's getSelectedStr();
        // choosing position p stores that shop's id in mShopId and calls getData(true) on the
        // activity. The list used is the one read at refresh time.
        mStoreLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListUtil.isEmpty(mShopList)) {
                    DialogUtil.showShopListDialog(getContext(), mShopList, ((ServiceDetailActivity) getContext()).getSelectedStr(), new DialogUtil.ListDialogCallBack() {
                        @Override
                        public void clickPosition(int position) {
                            ((ServiceDetailActivity) getContext()).mShopId = String.valueOf(mShopList.get(position).id);
                            ((ServiceDetailActivity) getContext()).getData(true);

                        }
                    });
                }
            }
        });
    }
}
