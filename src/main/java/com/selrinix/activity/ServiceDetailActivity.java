/*
 * Shows one service's detail page for the service id and shop id given in the intent. A
 * DetailLoadTask thread fetches ratings, the detail and the shop list with blocking calls. It then
 * posts to the main thread to store the results, rebuild the recycler list (ratings, a view-all
 * link, the description page) and refresh the header. Once a detail exists, hideLoadingDialog
 * fills the price bar and recreates the reservation popup. The buy button opens that popup for
 * YUESAO services and dials the shop for others. Each UpdateUserEvent reloads the page.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.ServiceDetailHeaderItemView;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.data.Boperation;
import com.selrinix.data.ServiceDetailDTO;
import com.selrinix.data.ServiceRateDTO;
import com.selrinix.data.Shop;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.ChooseYsyyTjPopup;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateUserEvent;
import com.selrinix.util.IntentManager;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.TextHelper;

import java.util.List;

/**
 * 服务明细
 */
public class ServiceDetailActivity extends BaseActivity {

    // 头部
    ServiceDetailHeaderItemView headerView;
    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;
    public String mServiceId;
    /**
     * Starts as the intent's shop id and is replaced by the loaded detail's shop id after each
     * successful detail load.
     */
    public String mShopId;

    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.oldprice_tv)
    TextView oldpriceTv;
    @BindView(R.id.hongbao_tv)
    TextView hongbaoTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.price_lay)
    LinearLayout priceLay;
    @BindView(R.id.root_lay)
    RelativeLayout rootLay;
    /**
     * Created only in hideLoadingDialog, so it stays null until a detail has loaded.
     */
    ChooseYsyyTjPopup reservePopup;

    /**
     * Set only when the shop-list request succeeds; a failed reload keeps the earlier list.
     */
    public List<Shop> mShopList;

    /**
     * The last detail loaded successfully; a failed reload keeps the previous one.
     */
    ServiceDetailDTO detail;

    /**
     * Fills the price bar from detail, so detail must be non-null. Prices go through
     * PayHelper.getHsPrice, and the old price gets a strike-through.
     */
    private void hideLoadingDialog() {
        priceTv.setText("" + PayHelper.getHsPrice(detail.price));
        oldpriceTv.setText(getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(detail.oriPrice));
        TextHelper.strike_thru(((ServiceDetailActivity) getContext()).oldpriceTv);
        if (!detail.hasRedPaper) {
            hongbaoTv.setVisibility(View.GONE);
        } else {
            hongbaoTv.setVisibility(View.VISIBLE);
        }
        // The red-paper text is set even when the label is hidden.
        String minus = String.format(getContext().getString(R.string.hongbao_minus), PayHelper.getHsPrice(detail.redPaperMinus));
        hongbaoTv.setText(minus);
        buyTv.setText(getString(R.string.mainheader_applyfor_yuyue));
        // A popup built for the previous detail is dismissed before being replaced, so it cannot
        // stay on screen with no reference kept.
        if (reservePopup != null && reservePopup.isShowing()) {
            reservePopup.dismiss();
        }
        reservePopup = new ChooseYsyyTjPopup(this, rootLay, detail);
        if (detail.status.equals(ServiceDetailDTO.STATUE_STOP_SALE))
            buyTv.setBackgroundColor(getResources().getColor(R.color.losefocus));
        else buyTv.setBackgroundColor(getResources().getColor(R.color.myred));

        // The old price is hidden when it is zero or equals the current price. Example: price 80
        // with oriPrice 100 shows the struck-through 100, while oriPrice 0 hides it.
        if (detail.oriPrice.doubleValue() == 0)
            oldpriceTv.setVisibility(View.GONE);
        else if (detail.oriPrice.equals(detail.price)) {
            oldpriceTv.setVisibility(View.GONE);
        } else oldpriceTv.setVisibility(View.VISIBLE);
    }


    public String getDetailUrl() {

        // Returns "" when there is no detail or it has no URL; the description item receives this
        // value.
        return detail != null && !TextUtils.isEmpty(detail.descUrl) ? detail.descUrl : "";
    }

    /**
     * Packs the two ids that initViews reads back.
     */
    public static void show(Context context, String serviceId, String shopId) {
        Intent i = new Intent(context, ServiceDetailActivity.class);
        i.putExtra("serviceId", serviceId);
        i.putExtra("shopId", shopId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.servicedetailactivity);
        super.onCreate(savedInstanceState);
        // Registered so that onEventMainThread receives UpdateUserEvent and reloads the page.
        EventBusManager.register(this);
        initViews();
    }

    private void initViews() {
        mServiceId = getIntent().getStringExtra("serviceId");
        mShopId = getIntent().getStringExtra("shopId");
        mRecyclerView.initListLayout(1, true, getResources().getColor(R.color.transparent));
        headerView = (ServiceDetailHeaderItemView) LayoutInflater.from(this).inflate(R.layout.servicedetailheader,
                mRecyclerView, false);
        //添加头部
        mRecyclerView.setHeadView(headerView);
        getData(true);
    }

    /**
     * Besides reporting, it dismisses the popup if it was open. It returns true only in that case.
     */
    public boolean popupisShowing() {
        boolean isShow;
        //预约
        if (reservePopup == null) {
            isShow = false;
        } else {
            isShow = reservePopup.isShowing();
            if (isShow) {
                reservePopup.dismiss();

            }
        }
        return isShow;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On the first back press (repeat count 0), an open popup is closed and false is returned,
        // so the activity stays. Otherwise the key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return popupisShowing() ? false : super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    public void onEventMainThread(UpdateUserEvent updateUserEvent) {
        getData(true);
    }

    public String getShopId() {
        return mShopId;
    }

    @OnClick({R.id.back_iv, R.id.buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                CommonTitle.finishAndOpenMain(this);
                break;
            case R.id.buy_tv:
                // Buying is ignored until a detail has loaded, and while the service is stopped
                // from sale.
                if (detail == null) {
                    return;
                }
                if (detail.status.equals(ServiceDetailDTO.STATUE_STOP_SALE)) {
                    return;
                }
                // YUESAO services book through the popup; any other type dials the shop's phone
                // number.
                if (detail.serviceType.equals("YUESAO")) {//月嫂
                    reservePopup.show();
                } else IntentManager.tel(getContext(), detail.shop.tel);
                break;
        }
    }

    public void getData(boolean showDialog) {
        // The task's constructor shows the dialog on the calling thread; start then runs the
        // requests on the worker.
        final DetailLoadTask task = new DetailLoadTask(showDialog);
        task.start();
    }

    /**
     * Returns the name of the shop in mShopList whose id text equals mShopId, or "" if none
     * matches.
     */
    public String getSelectedStr() {
        for (Shop shop : mShopList) {
            if (shop.id.toString().equals(mShopId)) {
                return shop.name;
            }
        }
        return "";
    }

    public String getServiceId() {
        return mServiceId;
    }


    /*****
     * 数据加载
     *****/
    class DetailLoadTask extends Thread {

        boolean needDialog;

        /**
         * Runs on the caller's thread, so showLoadingDialog(false) happens before the worker
         * starts. shopId takes a snapshot of mShopId, so the requests use the id that was current
         * at start.
         */
        public DetailLoadTask(boolean needDialog) {
            this.needDialog = needDialog;
            this.shopId = mShopId;
            if (needDialog) {
                showLoadingDialog(false);
            }
        }

        ResultDTO rateResult;
        ResultDTO detailResult;
        ResultDTO shopResult;
        List<ServiceRateDTO> rateList;
        /**
         * Worker copy of the shop id. It is replaced by the loaded detail's shop id and copied to
         * mShopId on the main thread.
         */
        String shopId;
        ServiceDetailDTO loadedDetail;
        List<Shop> loadedShopList;

        /**
         * Sends three blocking requests in order: rating list, service detail, shop list. Each
         * result is parsed only when it is non-null with code "0". Results stay in task fields
         * until the main-thread post copies them.
         */
        public void run() {

            try {
                String lat = SPManager
                        .getString("Lat");
                String lng = SPManager
                        .getString("Lng");
                String cityName = SPManager.getString("CHOOSEDCITY");
                rateResult = HttpHelper.httpPostSync(HttpHelper
                        .getRequestParams_ServiceRateList(mServiceId, shopId,
                                String.valueOf(1),
                                String.valueOf(3), "0", cityName, lng,
                                lat));
                if (rateResult != null
                        && rateResult.code.equals("0")) {
                    rateList = ResultHelper.gsonToList(rateResult.result,
                            ServiceRateDTO.class);
                }

                //获取service对象
                detailResult = HttpHelper.httpPostSync(HttpHelper
                        .getRequestParams_ServiceDetail(mServiceId, shopId, lng, lat, cityName));
                if (detailResult != null
                        && detailResult.code.equals("0")) {
                    loadedDetail = ResultHelper.gsonToObj(detailResult.result,
                            ServiceDetailDTO.class);
                    // Replaces the requested shop id with the detail's own shop. This id then
                    // flows to mShopId and into the ratings link.
                    shopId = String.valueOf(loadedDetail.shop.id);
                }

                shopResult = HttpHelper
                        .httpPostSync(HttpHelper.getRequestParams_ShopList(mServiceId, cityName));
                if (shopResult != null && shopResult.code.equals("0")) {
                    loadedShopList = ResultHelper.gsonToList(shopResult.result,
                            Shop.class);
                }

            } catch (Throwable e) {
                // Any Throwable skips the remaining requests, but the post below still runs with
                // whatever had loaded.
                e.printStackTrace();
            }

            // Activity fields and views are changed only inside this runnable, on the main thread
            // through mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    // A failed detail load keeps the previous detail and shop id.
                    if (loadedDetail != null) {
                        detail = loadedDetail;
                        mShopId = shopId;
                    }
                    if (loadedShopList != null) {
                        mShopList = loadedShopList;
                    }
                    // The list is rebuilt from scratch: ratings first, then the view-all entry
                    // carrying the current service and shop ids, then the description URL item.
                    mRecyclerView.clearItemViews();
                    mRecyclerView.addItemViews(R.layout.servicepj_item,
                            rateList);
                    Boperation boperation = new Boperation(Boperation.TYPE_PJ,
                            getString(R.string.lookall_allpj));
                    boperation.setServiceId(mServiceId);
                    boperation.setShopId(mShopId);
                    mRecyclerView.addItemView(R.layout.vbpj, boperation);

                    String descUrl = getDetailUrl();
                    mRecyclerView.addItemView(R.layout.webview_item, descUrl);
                    mRecyclerView.notifyDataSetChanged();
                    headerView.refreshDetail(detail);
                    // The price bar and the popup need a detail, so they are refreshed only when
                    // one exists.
                    if (detail != null) {
                        hideLoadingDialog();
                    }
                }
            });

        }
    }

}
