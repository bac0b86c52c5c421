/*
 * Header row for the store detail screen that loads the shop's details over the network by itself
 * and fills its views with them. initView() binds the views, picks up the banner pager fragment
 * from the host activity and then starts the request. When the request succeeds, the parsed result
 * is passed to bindShopDetail(). That method fills the banner, the category list, the text fields
 * and the facility icons, and at the end asks the activity to load the service list. The host
 * context must be a StoreDetailActivity, which is also a BaseActivity and supplies the shop id and
 * coordinates.
 */
package com.jalvedex.recycler.itemview;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.StoreDetailActivity;
import com.selrinix.activity.StoreServiceActivity;
import com.selrinix.ad.CyclePagerHelper;
import com.selrinix.ad.CycleViewPager;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.Banner;
import com.selrinix.data.ServiceCatDTO;
import com.selrinix.data.ShopDetailDTO;
import com.selrinix.defineview.StarLay;
import com.selrinix.util.IntentManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ServiceUtil;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UiUtil;
import com.selrinix.util.XImage;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailHeaderItemView extends CustomRecyclerItemView {

    @BindView(R.id.viewpager_lay)
    RelativeLayout viewpagerLay;
    @BindView(R.id.starlay)
    StarLay starlay;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.serviceps_tv)
    TextView servicepsTv;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.store_time)
    ImageView storeTime;
    @BindView(R.id.busi_time_tv)
    TextView busiTimeTv;
    @BindView(R.id.store_time_lay)
    RelativeLayout storeTimeLay;
    @BindView(R.id.store_address2)
    ImageView storeAddress2;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.store_address_lay)
    RelativeLayout storeAddressLay;
    @BindView(R.id.store_tel)
    ImageView storeTel;
    @BindView(R.id.store_tel_tv)
    TextView storeTelTv;
    @BindView(R.id.store_tel_arrow)
    ImageView storeTelArrow;
    @BindView(R.id.store_tel_lay)
    RelativeLayout storeTelLay;
    @BindView(R.id.kinds_recycler_view)
    CustomRecyclerView kindsRecyclerView;
    @BindView(R.id.store_title_tv)
    TextView storeTitleTv;

    @BindView(R.id.fl_wifi)
    LinearLayout flWifi;

    @BindView(R.id.fl_park)
    LinearLayout flPark;

    @BindView(R.id.fl_tea)
    LinearLayout flTea;

    @BindView(R.id.fl_card)
    LinearLayout flCard;
    @BindView(R.id.fl_lay)
    RelativeLayout flLay;
    @BindView(R.id.storelogo_iv)
    ImageView storelogoIv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;

    Context itemContext;
    /**
     * Banner pager found in the activity's fragment manager; it is not a child of this view.
     */
    private CycleViewPager cycleViewPager;

    /**
     * Drives the banner pager; bindShopDetail() refreshes it with the shop's images.
     */
    CyclePagerHelper cyclePagerHelper;

    /**
     * Last successfully parsed shop detail; it stays null until the first valid response arrives.
     */
    public ShopDetailDTO mShopDetailDTO;


    public StoreDetailHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemContext = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Assumes getContext() is an Activity that hosts a fragment with id viewpager_content;
        // otherwise the cast or the helper's use of the pager fails.
        cycleViewPager = (CycleViewPager) ((Activity) getContext()).getFragmentManager()
                .findFragmentById(R.id.viewpager_content);

        cyclePagerHelper = new CyclePagerHelper(getContext(), cycleViewPager);

        // Loading starts here, not in onBindViewHolder, so the request is sent once per inflated
        // header and is not repeated on every rebind; false means no loading dialog.
        loadShopDetail(false);

    }

    @Override
    public void onBindViewHolder(Object obj) {

        LayoutInflater lf = LayoutInflater.from(getContext());
        lf.inflate(R.layout.storedetailheader, null);

    }


    private void loadShopDetail(final boolean showLoading) {
        // With no network, the user gets a toast and no request is sent, so the header keeps its
        // empty views.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        // Only a caller that passes true gets the blocking dialog; the success callback dismisses
        // it on the same flag.
        if (showLoading) {
            ((BaseActivity) getContext()).showLoadingDialog();
        }
        // Shop id, longitude and latitude come from the host StoreDetailActivity, so the header
        // cannot be used under another activity.
        HttpHelper.httpPost(HttpHelper.getRequestParams_ShopDetail(((StoreDetailActivity) itemContext).mShopId,
                ((StoreDetailActivity) itemContext).mLng, ((StoreDetailActivity) itemContext).mLat), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (showLoading) {
                    ((BaseActivity) getContext()).dismissLoadingDialog();
                }
                // Invalid results are ignored silently, leaving mShopDetailDTO as it was.
                if (ResultHelper.isValid(resultDTO)) {

                    mShopDetailDTO = ResultHelper.gsonToObj(resultDTO.result, ShopDetailDTO.class);

                    bindShopDetail(mShopDetailDTO);

                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void bindShopDetail(final ShopDetailDTO shopDetail) {
        // A null parse result skips the whole update, including the service list request at the
        // end.
        if (shopDetail != null) {
            List<Banner> bannerList = new ArrayList<>();
            // Builds banners from the image URLs, trimmed, and skips blank entries; for example ["
            // a.jpg ", "  "] gives one banner "a.jpg".
            if (!ListUtil.isEmpty(shopDetail.imgs)) {
                for (String img : shopDetail.imgs) {
                    if (!TextUtils.isEmpty(img.trim()))
                        bannerList.add(new Banner(img.trim()));
                }
            }
            // An empty list is still passed, so a shop with no images replaces any earlier
            // banners.
            cyclePagerHelper.refreshBanner(getContext(), bannerList, false);
            kindsRecyclerView.initListLayout(0, false);
            // Items are cleared before adding, so a repeated load replaces the categories instead
            // of appending them.
            kindsRecyclerView.clearItemViews();
            kindsRecyclerView.addItemViews(R.layout.servicecat_item, shopDetail.cats);
            kindsRecyclerView.notifyDataSetChanged();
            kindsRecyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CustomRecyclerAdapter baseAdapter, int position) {
                    // Each item object in this list is a ServiceCatDTO from shopDetail.cats, and
                    // its name selects the service listing that opens.
                    ServiceCatDTO cat = (ServiceCatDTO) baseAdapter.getItemObject(position);
                    StoreServiceActivity.showMainService(itemContext, cat.name);
                }
            });

            distanceTv.setText(ServiceUtil.getDistance(shopDetail.distance));
            // The count is appended in parentheses, e.g. a serviceCount of 12 gives the tj_service
            // text followed by "(12)".
            storeTitleTv.setText(getContext().getString(R.string.tj_service) + "(" + shopDetail.serviceCount + ")");
            storeNameTv.setText(shopDetail.name);
            XImage.bind(storelogoIv, shopDetail.logo);
            starlay.setScore(shopDetail.score);
            scoreTv.setText(shopDetail.score + itemContext.getString(R.string.score));
            // The serviceTimes value is wrapped in a font tag before it is put into the localized
            // format, so Html.fromHtml shows just that number in color.
            String fwcount = String.format(itemContext.getString(R.string.fw_count),
                    "<font color='#ffca27' >" + shopDetail.serviceTimes + "</font>");
            servicepsTv.setText(Html.fromHtml(fwcount));
            busiTimeTv.setText(getContext().getString(R.string.business_time) + shopDetail.businessHours);
            addressTv.setText(shopDetail.address);
            storeTelTv.setText(shopDetail.tel);

            // The facility row is shown only when at least one of the four flags is true.
            if (shopDetail.hasPark || shopDetail.hasPayCard || shopDetail.hasTea || shopDetail.hasWifi) {
                flLay.setVisibility(View.VISIBLE);
            } else {
                flLay.setVisibility(View.GONE);
            }
            // All four icons are hidden first and then shown per flag below, so a flag that turned
            // false on reload hides its icon again.
            flCard.setVisibility(View.GONE);
            flPark.setVisibility(View.GONE);
            flTea.setVisibility(View.GONE);
            flWifi.setVisibility(View.GONE);
            // Each icon gets a quarter of the screen width and a height of 47dp; on a 1080px-wide
            // screen that is 270px each. The same params object is shared by all four views.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtil.getScreenWidth
                    (itemContext) / 4, UiUtil.dip2px(itemContext, 47.0F));
            layoutParams.gravity = Gravity.CENTER;
            flCard.setLayoutParams(layoutParams);
            flPark.setLayoutParams(layoutParams);
            flTea.setLayoutParams(layoutParams);
            flWifi.setLayoutParams(layoutParams);

            if (shopDetail.hasPark) {
                flPark.setVisibility(View.VISIBLE);
            }
            if (shopDetail.hasTea) {
                flTea.setVisibility(View.VISIBLE);
            }
            if (shopDetail.hasPayCard) {
                flCard.setVisibility(View.VISIBLE);
            }
            if (shopDetail.hasWifi) {
                flWifi.setVisibility(View.VISIBLE);
            }
            storeTelLay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the phone number captured when the listener was set, which is the
                    // number shown in storeTelTv.
                    IntentManager.tel(getContext(), shopDetail.tel);
                }
            });
            ((StoreDetailActivity) getContext()).getServiceList(true);
        }
    }


}
