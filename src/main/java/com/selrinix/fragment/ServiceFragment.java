/*
 * Runs the service list screen: a grid of categories, a search box, category and sort tabs that
 * open a filter popup, a city picker and a paged list of services. initData wires the listeners,
 * then loads the categories and the filter options. Once the filter options arrive, loadFilterList
 * resets the page and calls loadServiceList, which posts city, coordinates, page, search text and
 * filter JSON. pageIndex, the selected filters, selectedTabIndex and appBarState are shared by
 * these callbacks. The popup opens only while the app bar is collapsed.
 */
package com.selrinix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.ChooseCityActivity;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.ServiceDetailActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.Service;
import com.selrinix.data.ServiceCat;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.AppBarStateChangeListener;
import com.selrinix.defineview.ChooseServiceTjPopup;
import com.selrinix.util.MainLocationHelper;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class ServiceFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.allchannel_tv)
    TextView allchannelTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.city_lay)
    LinearLayout cityLay;
    @BindView(R.id.appbar_lay)
    AppBarLayout appbarLay;
    @BindView(R.id.header_recycler_view)
    CustomRecyclerView headerRecyclerView;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.allchannel_v)
    ImageView allchannelV;
    @BindView(R.id.allchannel_lay)
    RelativeLayout allchannelLay;
    @BindView(R.id.order_v)
    ImageView orderV;
    @BindView(R.id.order_lay)
    RelativeLayout orderLay;
    @BindView(R.id.parent_lay)
    LinearLayout parentLay;
    /**
     * Created in initData, and its dismiss listener resets selectedTabIndex to -1 and hides both
     * tab markers.
     */
    ChooseServiceTjPopup tjPopup;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    /**
     * Holds the last state reported by the app bar listener; chooseTab reads it to decide whether
     * to open the popup now or wait for collapse.
     */
    AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.NORMAL;

    /**
     * pageIndex is the next page to request; every fresh search, filter choice or city change
     * first sets it back to 1.
     */
    private int pageIndex = 1, pageSize = 10;

    //选择筛选项
    private String selectedCat = "", selectedSort = "";
    //现在popup是否是显示的，是哪个的popup
    private int selectedTabIndex = -1;
    /**
     * Filled from the CAT and SORT arrays by loadFilterList, and null until the first valid filter
     * reply; they are passed to the popup as they are.
     */
    private List<String> catList, sortList;

    @Override
    public int onCreateView() {
        return R.layout.servicefragment;
    }

    @Override
    public void initData() {
        listPullLayout.setLastUpdateTimeRelateObject(this);
        // A pull reloads the filter options, which in turn reloads page 1 of the list, and reloads
        // the categories; it never calls loadServiceList directly.
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadFilterList(false);
                loadCategories(false);
            }
        }, false);

//        头部筛选列表
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of ENTER restarts the search from page 1 with a dialog; other
                // keys return false so the EditText still handles them.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    pageIndex = 1;
                    loadServiceList(true);
                    return true;
                }
                return false;
            }
        });
        // The category header is a four-column grid.
        headerRecyclerView.initGridLayout(4, false);

//        服务列表
        recyclerView.initListLayout(1, true, getResources().getColor(R.color.losefocus));
        recyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                Service model = (Service) adapter.getItemObject(position);
                // The numeric id and shopId are turned into strings by concatenation for the
                // detail screen.
                ServiceDetailActivity.show(getActivity(), model.id + "", model.shopId + "");
            }
        });
        recyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // Load-more asks for the current pageIndex without a dialog.
                loadServiceList(false);
            }
        });

        tjPopup = new ChooseServiceTjPopup(getActivity(), parentLay);
        tjPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectedTabIndex = -1;
                allchannelV.setVisibility(View.GONE);
                orderV.setVisibility(View.GONE);
            }
        });
        tjPopup.setTabChangeListener(new ChooseServiceTjPopup.TabChangeListener() {
            @Override
            public void choose(int tabIndex) {
                showTabPopup(tabIndex);
            }
        });
        tjPopup.setTjSelectedListener(new ChooseServiceTjPopup.TjSelectedListener() {
            @Override
            public void choose(int tabIndex, String tag, String value) {
                // Tab 0 stores the tag as the category and tab 1 as the sort, and either label
                // shows the tag; any choice restarts the list from page 1 with a dialog.
                if (tabIndex == 0) {
                    selectedCat = tag;
                    allchannelTv.setText(selectedCat);
                } else if (tabIndex == 1) {
                    selectedSort = tag;
                    orderTv.setText(selectedSort);
                }
                pageIndex = 1;
                loadServiceList(true);
            }
        });

        appbarLay.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                appBarState = state;
                // On COLLAPSED the popup opens for selectedTabIndex. If no tab was chosen, that
                // index is -1, and showTabPopup shows no popup and leaves both markers hidden.
                if (state != State.EXPANDED) {
                    if (state == State.COLLAPSED) {
                        appBarState = state;
                        showTabPopup(selectedTabIndex);
                    } else {
                        appBarState = state;
                    }
                }
            }

            @Override
            public void offsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the offset is 0 or more, that is while the
                // app bar is fully expanded, so a downward drag on a collapsed bar scrolls the bar
                // instead of refreshing.
                if (verticalOffset >= 0) {
                    listPullLayout.setEnabled(true);
                } else {
                    listPullLayout.setEnabled(false);
                }
            }
        });

        // Categories load without a dialog, and the filter list loads with one; that dialog flag
        // is passed on to the first page of services.
        loadCategories(false);
        loadFilterList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The city label is overwritten only when a city is stored.
        if (!TextUtils.isEmpty(SPManager.getString("CHOOSEDCITY")))
            cityTv.setText(SPManager.getString("CHOOSEDCITY"));
    }

    @OnClick({R.id.allchannel_lay, R.id.order_lay, R.id.city_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allchannel_lay:
                chooseTab(0);
                break;
            case R.id.order_lay:
                chooseTab(1);
                break;
            case R.id.city_lay:
//                跳转到选择城市
                Intent intent = new Intent(getActivity(), ChooseCityActivity.class);
                intent.putExtra("city", SPManager.getString("CHOOSEDCITY"));
                // The picked city comes back through onActivityResult with this same request code.
                startActivityForResult(intent, MainLocationHelper.requestCode_chooseCity);
                break;
            default:
                break;
        }
    }

    /**
     * The app bar is collapsed first. If it is already COLLAPSED the popup opens at once;
     * otherwise the stored index is opened when the listener reports COLLAPSED.
     */
    private void chooseTab(int tabIndex) {
        appbarLay.setExpanded(false);

        selectedTabIndex = tabIndex;
        if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            showTabPopup(selectedTabIndex);
        }
    }

    /**
     * Both markers are hidden, then the one for tabIndex is shown, and the popup receives the
     * current choice for that tab. Any index other than 0 or 1 leaves both markers hidden and
     * opens nothing.
     */
    private void showTabPopup(int tabIndex) {
        allchannelV.setVisibility(View.GONE);
        orderV.setVisibility(View.GONE);

        if (tabIndex == 0) {
            allchannelV.setVisibility(View.VISIBLE);
        } else if (tabIndex == 1) {
            orderV.setVisibility(View.VISIBLE);
        }

        if (tabIndex == 0) {
            tjPopup.show(tabIndex, catList, selectedCat);
        } else if (tabIndex == 1) {
            tjPopup.show(tabIndex, sortList, selectedSort);
        }
    }

    /**
     * Drops both filters and the search text, then reloads the filter options, which resets to
     * page 1 and reloads the list with a dialog.
     */
    public void clearRefresh() {
        resetFilters();
        loadFilterList(true);
    }

    private void resetFilters() {
        selectedCat = "";
        selectedSort = "";
        allchannelTv.setText(R.string.service_allchannel);
        orderTv.setText(R.string.service_order);
        searchEt.setText("");
    }

    /**
     * A filter goes into the map only when it is set and differs from its tab's default label.
     * Example: selectedCat equal to the service_allchannel text and selectedSort "" give an empty
     * map, so no CAT or SORT key is sent.
     */
    private String buildFilterJson() {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(selectedCat) && !selectedCat.equals(mContext.getString(R.string.service_allchannel)))
            map.put("CAT", selectedCat);
        if (!TextUtils.isEmpty(selectedSort) && !selectedSort.equals(mContext.getString(R.string.service_order)))
            map.put("SORT", selectedSort);
        return ResultHelper.objToJson(map);
    }

    private void loadServiceList(final boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showDialog)
                showLoadingDialog();
            // Missing stored coordinates are sent as empty strings.
            String lng = "";
            if (!TextUtils.isEmpty(SPManager.getString("Lng")))
                lng = SPManager.getString("Lng");
            String lat = "";
            if (!TextUtils.isEmpty(SPManager.getString("Lat")))
                lat = SPManager.getString("Lat");
            String city = SPManager.getString("CHOOSEDCITY");
            // Coordinates are sent only when the chosen city is the located city; browsing any
            // other city sends empty lat and lng.
            if (!SPManager.getString("LOCATIONCITY").equals(city)) {
                lat = "";
                lng = "";
            }
            String searchKey = searchEt.getText().toString();
            // Example: page 3 is pending when ENTER resets pageIndex to 1, so the page 3 reply
            // finds requestPage 3 not equal to 1 and is ignored.
            final int requestPage = pageIndex;
            HttpHelper.httpPost(HttpHelper.getRequestParams_Servicelist(city, lng, lat, String.valueOf(pageIndex), String.valueOf(pageSize), searchKey, buildFilterJson()), new ResultDTOCallback<Service>() {
                @Override
                public void success(Object list) {
                    super.success(list);
                    if (requestPage != pageIndex)
                        return;
                    List<Service> models = (List<Service>) list;
                    // Page 1 clears the list before appending, and each applied reply advances
                    // pageIndex by one.
                    if (pageIndex == 1) {
                        recyclerView.clearItemViews();
                    }
                    recyclerView.addItemViews(R.layout.service_item, models, 10);
                    recyclerView.notifyDataSetChanged();
                    pageIndex++;
                }

                @Override
                public void onFinished() {
                    if (showDialog)
                        dismissLoadingDialog();
                    // Ends the pull-to-refresh indicator started by a pull, since the pull's own
                    // chain ends in this request.
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

    /**
     * Each valid reply replaces the whole category grid. The refresh indicator is left alone,
     * because the list request ends it.
     */
    private void loadCategories(final boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showDialog)
                showLoadingDialog();
            HttpHelper.httpPost(HttpHelper.getRequestParams_ServiceCatAll(), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO results) {
                    if (ResultHelper.isValid(results)) {
                        List<ServiceCat> list = ResultHelper.gsonToList(results.result, ServiceCat.class);
                        headerRecyclerView.clearItemViews();
                        headerRecyclerView.addItemViews(R.layout.serviceheader_item, list);
                        headerRecyclerView.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFinished() {
                    if (showDialog)
                        dismissLoadingDialog();
                }
            });
        }
    }

    private void loadFilterList(final boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // The refresh is ended here because no list load follows.
            listPullLayout.refreshComplete();
        } else {
            if (showDialog)
                showLoadingDialog();
            HttpHelper.httpPost(HttpHelper.getRequestParams_ServicesFilterList(SPManager.getString("CHOOSEDCITY")), new ResultDTOCallback() {
                // Set in onSuccess so that onFinished does not repeat the cleanup; after a valid
                // reply, loadServiceList's onFinished ends the refresh instead.
                private boolean answered;

                @Override
                public void onSuccess(ResultDTO results) {
                    answered = true;
                    // Dismissed here so that loadServiceList's own dialog, shown with the same
                    // flag, is not closed by onFinished.
                    if (showDialog)
                        dismissLoadingDialog();
                    if (ResultHelper.isValid(results)) {
                        JSONObject json = JSON.parseObject(results.result);
                        // The result object carries the category options under CAT and the sort
                        // options under SORT.
                        catList = ResultHelper.gsonToList(json.getString("CAT"), String.class);
                        sortList = ResultHelper.gsonToList(json.getString("SORT"), String.class);
                        // Fresh filter options always restart the list from page 1, with the same
                        // dialog flag.
                        pageIndex = 1;
                        loadServiceList(showDialog);
                    } else {
                        listPullLayout.refreshComplete();
                    }
                }

                @Override
                public void onFinished() {
                    if (!answered) {
                        if (showDialog)
                            dismissLoadingDialog();
                        listPullLayout.refreshComplete();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only a successful city pick is handled, and its data is expected to carry the city
        // extra. The city is applied here and, if present, to the HomeFragment of the host, which
        // the cast requires to be a MainTabActivity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MainLocationHelper.requestCode_chooseCity) {
                String city = data.getStringExtra("city");

                changeCity(city);
                MainTabActivity mainTabActivity = (MainTabActivity) getActivity();
                HomeFragment fragment = mainTabActivity.getHomeFragment();
                if (fragment != null)
                    fragment.changeCity(city);
            }
        }
    }

    /**
     * Saves the city as CHOOSEDCITY, which the list, filter and rating requests read, then clears
     * the filters and reloads.
     */
    public void changeCity(String city) {
        SPManager.saveString("CHOOSEDCITY", city);
        cityTv.setText(city);
        clearRefresh();
    }

    /**
     * Reports whether the popup was open and closes it in that case, so one call both checks and
     * dismisses.
     */
    public boolean popupisShowing() {
        boolean result = tjPopup.isShowing();
        if(result)
            tjPopup.dismiss();
        return result;
    }
}
