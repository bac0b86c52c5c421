/*
 * Lists services either for one shop, when launched with a shop id, or for a channel across the
 * chosen city, with a filter bar for channel and sort order. In shop mode the filter bar is hidden
 * and loadServices runs at once; otherwise loadFilters fetches the channel and sort choices first
 * and then chains into loadServices. The page field is shared by every load: reset to 1 by
 * refresh, search and filter choices, advanced after each accepted response, and left as is by
 * load-more. Choices made in ChooseServiceTjPopup update selectedChannel or selectedOrder, which
 * getFilterParam turns into the request's filter JSON.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.Service;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.ChooseServiceTjPopup;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Description : 商户服务列表
 */
public class StoreServiceActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.allchannel_tv)
    TextView allchannelTv;
    @BindView(R.id.allchannel_v)
    ImageView allchannelV;
    @BindView(R.id.allchannel_lay)
    RelativeLayout allchannelLay;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_v)
    ImageView orderV;
    @BindView(R.id.order_lay)
    RelativeLayout orderLay;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    int maxCount = 100;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.parent_lay)
    LinearLayout parentLay;
    /**
     * One popup serves both filter tabs; it is created in init and also closed by the back key
     * through popupisShowing.
     */
    ChooseServiceTjPopup filterPopup;
    /**
     * Set only through showShopService; when non-empty it selects shop mode and the shop-scoped
     * request.
     */
    private String shopId;
    private String city;
    private String lat;
    private String lng;
    /**
     * From showMainService; falls back to the service_all label when absent and seeds
     * selectedChannel.
     */
    private String channel;
    /**
     * Next page to request, starting at 1; loadServices increments it after each accepted
     * response, so load-more asks for the following page.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.tj_lay)
    RelativeLayout tjLay;
    /**
     * Current filter labels; getFilterParam leaves either out when it is empty or equals its
     * all-items label.
     */
    private String selectedChannel = "";
    private String selectedOrder = "";
    /**
     * -1 while no tab is open; set by selectTab and reset when the popup is dismissed.
     */
    private int selectedTab = -1;
    /**
     * Options from the "CAT" and "SORT" arrays of the filter response; null until loadFilters
     * succeeds, so shop mode never fills them.
     */
    private List<String> channelList;
    private List<String> sortList;

    public static void showShopService(Context context, String shopId) {
        Intent intent = new Intent(context, StoreServiceActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    /**
     * No shop id is passed, so the screen opens in channel mode with the filter bar shown.
     */
    public static void showMainService(Context context, String channel) {
        Intent intent = new Intent(context, StoreServiceActivity.class);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.storeserviceactivity);
        // Views are bound before super.onCreate and before init, which uses them immediately.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        shopId = getIntent().getStringExtra("shopId");
        channel = getIntent().getStringExtra("channel");
        city = SPManager.getString("CHOOSEDCITY");
        lat = SPManager.getString("Lat");
        lng = SPManager.getString("Lng");

        // An absent channel falls back to the service_all label so the channel tab always shows a
        // name.
        if(TextUtils.isEmpty(channel)){
            channel = getString(R.string.service_all);
        }
        if (!TextUtils.isEmpty(channel)) {
            selectedChannel = channel;
            allchannelTv.setText(selectedChannel);
        }

        // Shop mode loads page 1 directly; channel mode must fetch the filter lists first, and
        // that response starts the first service load.
        if (!TextUtils.isEmpty(shopId)) {
            tjLay.setVisibility(View.GONE);
            page = 1;
            loadServices(true);
        } else {
            tjLay.setVisibility(View.VISIBLE);
            loadFilters(true);
        }

        listPullLayout.setLastUpdateTimeRelateObject(this);
        // Pull-to-refresh repeats the start-up path without a dialog; in channel mode loadFilters
        // resets page itself before loading.
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(shopId)) {
                    page = 1;
                    loadServices(false);
                } else {
                    loadFilters(false);
                }
            }
        }, false);
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's ACTION_DOWN starts a new search from page 1 with the typed keyword;
                // returning true consumes that event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    loadServices(true);
                    return true;
                }
                return false;
            }
        });
        recyclerView.initListLayout(1, true, getResources().getColor(R.color.losefocus));
        recyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                // Rows hold Service objects; id and shopId are turned into strings by
                // concatenating with an empty string.
                Service item = (Service) adapter.getItemObject(position);
                ServiceDetailActivity.show(StoreServiceActivity.this,""+item.id,""+item.shopId);
            }
        });
        recyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // Load-more keeps the current page, which already points past the last accepted
                // page.
                loadServices(false);
            }
        });
        filterPopup = new ChooseServiceTjPopup(this, parentLay);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal clears the open-tab state and hides both arrow indicators.
                selectedTab = -1;
                allchannelV.setVisibility(View.GONE);
                orderV.setVisibility(View.GONE);
            }
        });
        filterPopup.setTabChangeListener(new ChooseServiceTjPopup.TabChangeListener() {
            @Override
            public void choose(int index) {
                // Switching tabs inside the popup re-renders it for that tab without updating
                // selectedTab.
                showTabPopup(index);
            }
        });
        filterPopup.setTjSelectedListener(new ChooseServiceTjPopup.TjSelectedListener() {
            @Override
            public void choose(int selectedTab, String name, String value) {
                // The parameter shadows the field: 0 updates the channel label, 1 the sort label.
                // Either choice restarts from page 1 with a dialog, and value is not sent.
                if (selectedTab == 0) {
                    selectedChannel = name;
                    allchannelTv.setText(selectedChannel);
                } else if (selectedTab == 1) {
                    selectedOrder = name;
                    orderTv.setText(selectedOrder);
                }
                page = 1;
                loadServices(true);
            }
        });

    }

    /**
     * Tab headers open the popup on tab 0 (channel) or 1 (sort).
     */
    @OnClick({R.id.allchannel_lay, R.id.order_lay,R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allchannel_lay:
                selectTab(0);
                break;
            case R.id.order_lay:
                selectTab(1);
                break;
            case R.id.back_iv:
                CommonTitle.finishAndOpenMain(this);
                break;
        }
    }


    /**
     * 选中tab
     * @param selected
     */
    private void selectTab(int selected) {
        selectedTab = selected;
        showTabPopup(selectedTab);
    }

    /**
     * 展示tab
     * @param tab
     */
    private void showTabPopup(int tab) {
        // Both arrows are hidden first so at most one shows; a tab other than 0 or 1 hides both
        // and opens nothing.
        allchannelV.setVisibility(View.GONE);
        orderV.setVisibility(View.GONE);
        if(tab == 0){
            allchannelV.setVisibility(View.VISIBLE);
        }else if(tab == 1){
            orderV.setVisibility(View.VISIBLE);
        }
        if (tab == 0) {
            filterPopup.show(tab,channelList,selectedChannel);
        } else if (tab == 1) {
            filterPopup.show(tab,sortList,selectedOrder);
        }
    }

    /**
     * Builds JSON from a map with CAT and SORT keys. Example: a specific channel with the order
     * still at the service_order label gives a map holding only CAT; with both at their default
     * labels the map is empty.
     */
    private String getFilterParam() {
        HashMap<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(selectedChannel) && !selectedChannel.equals(getString(R.string.service_allchannel))) {
            param.put("CAT", selectedChannel);
        }
        if (!TextUtils.isEmpty(selectedOrder) && !selectedOrder.equals(getString(R.string.service_order))) {
            param.put("SORT", selectedOrder);
        }
        return ResultHelper.objToJson(param);
    }

    /**
     * Requests the current page using the search text, filters and city, switching to the
     * shop-scoped request when shopId is set. With no network it toasts and ends the refresh
     * spinner so pull-to-refresh does not hang.
     */
    private void loadServices(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
        } else {
            if (needDialog) {
                showLoadingDialog();
            }
            String keyword = searchEt.getText().toString();
            String city = this.city;
            String param = getFilterParam();
            String latStr = this.lat;
            String lngStr = this.lng;
            // location is only sent when browsing the city the user is in
            if(!SPManager.getString("LOCATIONCITY").equals(city)){
                lngStr = "";
                latStr = "";
            }
            // The page at send time is captured so a reply is applied only if page has not changed
            // since. Example: load-more sends page 3, then a search sets page to 1; the page-3
            // reply arrives with 3 != 1 and is discarded.
            final int requestPage = page;
            HttpHelper.httpPost(TextUtils.isEmpty(shopId)
                    ? HttpHelper.getRequestParams_Servicelist(city, lngStr, latStr, String.valueOf(page), String.valueOf(pageSize), keyword, param)
                    : HttpHelper.getRequestParams_ServiceCgi(city, lngStr, latStr, String.valueOf(page), String.valueOf(pageSize), keyword, param, shopId), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO) && requestPage == page) {
                        List<Service> list = ResultHelper.gsonToList(resultDTO.result, Service.class);
                        // Page 1 replaces the list and later pages append. page++ runs only for an
                        // accepted reply, so a failed or invalid load leaves the same page for the
                        // next load-more.
                        if (page == 1) {
                            recyclerView.clearItemViews();
                        }
                        recyclerView.addItemViews(R.layout.service_item, list, 10);
                        recyclerView.notifyDataSetChanged();
                        page++;
                    }
                }

                @Override
                public void onFinished() {
                    // The spinner stops whatever the outcome; the dialog closes only if this call
                    // opened it.
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

    /**
     * Fetches channel and sort choices for the city, then loads page 1 of services. handled marks
     * that onSuccess already closed the dialog and either chained a load or stopped the spinner,
     * so onFinished cleans up only when onSuccess did not run.
     */
    private void loadFilters(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
        } else {
            if (needDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.getRequestParams_ServicesFilterList(city), new ResultDTOCallback() {
                private boolean handled;

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    handled = true;
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                    if (ResultHelper.isValid(resultDTO)) {
                        // The result is parsed with fastjson, and each option array is taken as a
                        // JSON string for gsonToList.
                        JSONObject object = JSON.parseObject(resultDTO.result);
                        channelList = ResultHelper.gsonToList(object.getString("CAT"), String.class);
                        sortList = ResultHelper.gsonToList(object.getString("SORT"), String.class);

                        page = 1;
                        // Passing the same needDialog makes loadServices reopen the dialog just
                        // closed above and close it in its own onFinished.
                        loadServices(needDialog);
                    } else {
                        listPullLayout.refreshComplete();
                    }
                }

                @Override
                public void onFinished() {
                    if (!handled) {
                        if (needDialog) {
                            dismissLoadingDialog();
                        }
                        listPullLayout.refreshComplete();
                    }
                }
            });
        }
    }

    /**
     * Closes the popup if it is open and returns whether it was, so this query has that side
     * effect.
     */
    public boolean popupisShowing() {
        boolean showing = filterPopup.isShowing();
        if (showing) {
            filterPopup.dismiss();
        }
        return showing;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first back press with the popup open, the popup closes and the base handling is
        // skipped, so the screen stays; a press with no popup goes to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return popupisShowing() ? false : super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
