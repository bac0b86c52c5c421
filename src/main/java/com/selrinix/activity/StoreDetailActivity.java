/*
 * Shows one shop's detail screen: a header view inflated into the list, followed by the shop's
 * services and service ratings fetched from the server. The shop id comes from the launching
 * intent set by show, and the stored coordinates are read once in initView. getServiceList fetches
 * the services and on success chains into loadServiceRates, whose success handler calls
 * refreshItems to rebuild every row. The rows are therefore drawn only after both requests return
 * valid results, and the header's shop data is read during that rebuild.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.StoreDetailHeaderItemView;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.Boperation;
import com.selrinix.data.Service;
import com.selrinix.data.ServiceRateDTO;
import com.selrinix.data.VmPjTitle;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

/**
 * Description : 商家详情
 */
public class StoreDetailActivity extends BaseActivity {
    /**
     * Inflated in initView and attached as the list header; refreshItems reads its mShopDetailDTO
     * for the rating title row, so it must be non-null by then.
     */
    StoreDetailHeaderItemView headerView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    /**
     * Shop id from the "shopId" extra; sent with both requests and copied into the two see-all
     * rows.
     */
    public String mShopId;
    /**
     * Read from SPManager under "Lng" and "Lat"; only getServiceList sends these fields, while
     * loadServiceRates reads the stored values again itself.
     */
    public String mLng;
    public String mLat;
    /**
     * Filled by getServiceList, and serviceRates by loadServiceRates; both are handed to the list
     * only in refreshItems.
     */
    List<Service> services;
    List<ServiceRateDTO> serviceRates;

    /**
     * The id travels as the "shopId" extra that initView reads back.
     */
    public static void show(Context context, String shopId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and this class never binds its @BindView
        // fields itself, so initView relies on them being filled in by then.
        setContentView(R.layout.storedetailactivity);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mShopId = getIntent().getStringExtra("shopId");
        mLng = SPManager.getString("Lng");
        mLat = SPManager.getString("Lat");
        recyclerView.initListLayout(1, true, getResources().getColor(R.color.commentbg_gray));
        // Inflated with the list as parent but attachToRoot false, so the list supplies layout
        // params while setHeadView decides placement.
        headerView = (StoreDetailHeaderItemView) LayoutInflater.from(this).inflate(R.layout.storedetailheader, recyclerView, false);
        recyclerView.setHeadView(headerView);
    }

    /**
     * With no network it only shows a toast and sends nothing, so no rows are built.
     */
    public void getServiceList(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (needDialog) {
                showLoadingDialog();
            }
            String keyword = "";
            HttpHelper.httpPost(HttpHelper.getRequestParams_ServiceCgi(keyword, mLng, mLat, String.valueOf(1), String.valueOf(3), "", "", mShopId), new ResultDTOCallback() {
                // Marks that onSuccess ran, so onFinished closes the dialog only when onSuccess
                // did not already do so.
                private boolean succeeded;

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    succeeded = true;
                    // The dialog closed here is reopened by loadServiceRates(true) and closed
                    // again in its onFinished; an invalid result leaves services unchanged and
                    // draws nothing.
                    dismissLoadingDialog();
                    if (ResultHelper.isValid(resultDTO)) {
                        services = ResultHelper.gsonToList(resultDTO.result, Service.class);
                        loadServiceRates(true);
                    }
                }

                @Override
                public void onFinished() {
                    if (!succeeded) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds every row in fixed order: services, a see-all-services link, a rating title with
     * the header's rate count and score, the ratings, then a see-all-ratings link. Clearing first
     * keeps a repeated call from duplicating rows.
     */
    private void refreshItems() {
        recyclerView.clearItemViews();
        recyclerView.addItemViews(R.layout.service_item, services, 10);

        Boperation boperation = new Boperation(Boperation.TYPE_SERVICEACTIVITY, getString(R.string.lookall_allservice));
        boperation.setShopId(mShopId);
        recyclerView.addItemView(R.layout.vbpj,boperation);
        recyclerView.addItemView(R.layout.vmpj_title, new VmPjTitle(headerView.mShopDetailDTO.rateTimes, headerView.mShopDetailDTO.score));
        recyclerView.addItemViews(R.layout.servicepj_item, serviceRates);
        Boperation boperation1 = new Boperation(Boperation.TYPE_PJ, getString(R.string.lookall_allpj));
        boperation1.setShopId(mShopId);
        recyclerView.addItemView(R.layout.vbpj,boperation1);

        // Called once after all rows are added so the list redraws the complete new set.
        recyclerView.notifyDataSetChanged();
    }

    /**
     * Uses location and chosen city read fresh from SPManager rather than the mLng/mLat fields.
     * Only a valid result calls refreshItems.
     */
    private void loadServiceRates(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (needDialog) {
                showLoadingDialog();
            }
            String lat = SPManager.getString("Lat");
            String lng = SPManager.getString("Lng");
            String keyword = "";
            String city = SPManager.getString("CHOOSEDCITY");
            HttpHelper.httpPost(HttpHelper.getRequestParams_ServiceRateList(keyword, mShopId, String.valueOf(1), String.valueOf(3), "0", city, lng, lat), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        serviceRates = ResultHelper.gsonToList(resultDTO.result, ServiceRateDTO.class);
                        refreshItems();
                    }
                }

                @Override
                public void onFinished() {
                    // Closes the dialog on success or failure, pairing with the showLoadingDialog
                    // above.
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    /**
     * The back icon leaves through CommonTitle.finishAndOpenMain instead of a plain finish.
     */
    @OnClick(R.id.back_iv)
    public void onClick() {
        CommonTitle.finishAndOpenMain(StoreDetailActivity.this);
    }

}
