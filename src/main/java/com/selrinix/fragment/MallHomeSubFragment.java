/*
 * Shows a mall home page as one recycler list with pull-to-refresh. Each load starts six network
 * requests on I/O threads, waits for all of them through zip, and flattens the results into typed
 * rows: a header with headlines and banners, a new-goods row, a spike-goods row, one row per brand
 * and one per hot good. The finished list is stored in mList and handed to the adapter on the main
 * thread. onItemClick then reads mList by row index, so it relies on rows 1 and 2 being the two
 * goods rows. Failed requests yield empty lists, so the page still renders.
 */
package com.selrinix.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.jalvedex.xsw_view.XswRefreshHeaderView;
import com.selrinix.R;
import com.selrinix.activity.BestSellersActivity;
import com.selrinix.activity.BrandGoodsActivity;
import com.selrinix.activity.BuyNowActivity;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.activity.HeadLineActivity;
import com.selrinix.activity.MallShopActivity;
import com.selrinix.activity.NewUserActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.data.Banner;
import com.selrinix.data.InformationDTO;
import com.selrinix.listener.XswRefreshListener;
import com.selrinix.rx.BaseObserver;
import com.selrinix.util.LogUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.MallHomeRecyclerAdapter;
import com.selrinix.xsw_bean.MallBrandGoodsBean;
import com.selrinix.xsw_bean.MallGoodsListBean;
import com.selrinix.xsw_bean.MallHomeBean;
import com.selrinix.xsw_bean.MallHomeHeaderBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function6;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.xutils.http.RequestParams;

public class MallHomeSubFragment extends XswBaseFragment {

    /**
     * Set by MallHomeSubFragment_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.xrv_mall_home_xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.rv_mall_home_recyclerview)
    XswBaseRecyclerView mRecyclerView;

    // 适配器
    private MallHomeRecyclerAdapter mAdapter;
    /**
     * Rows from the last completed load. This is the same list instance the adapter receives, so a
     * click position indexes the row that was clicked. It is replaced on each load inside the zip
     * function.
     */
    private List<MallHomeBean> mList;

    @Override
    protected int initResId() {
        return R.layout.sub_fragment_mall_home;
    }

    /**
     * View setup runs only while no adapter exists, which means until the first successful load
     * has created one. The data is reloaded on every call.
     */
    @Override
    public void initFragmentData() {
        if (mAdapter == null) {
            // Installs the custom header drawn during pull-down. The following calls turn on
            // pull-up loading inside the RecyclerView.
            mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(getActivity()));
            // 设置上拉加载
            mXRefreshView.setPullLoadEnable(true);
            // 自动加载更多
            mXRefreshView.setAutoLoadMore(true);
            mXRefreshView.enableReleaseToLoadMore(true);
            mXRefreshView.enableRecyclerViewPullUp(true);
            mRecyclerView.setVerticalLayoutManager();
        }
        loadData();
    }

    private void loadData() {
        // Each source is a single-value Observable subscribed on its own I/O thread, so the six
        // requests run at once and apply runs once, after the last one has answered. Source order
        // must match the parameter order of apply, because zip passes values by position.
        Observable.zip(
                loadHeadlines(),
                loadBanners(),
                loadNewGoods(),
                loadSpikeGoods(),
                loadRecommendBrands(),
                loadHotGoods(),
                new Function6<List<InformationDTO>, List<Banner>, List<MallGoodsListBean>, List<MallGoodsListBean>, List<MallBrandGoodsBean>, List<MallGoodsListBean>, List<MallHomeBean>>() {
                    @Override
                    public List<MallHomeBean> apply(List<InformationDTO> news_list,
                                                    List<Banner> banner_list,
                                                    List<MallGoodsListBean> newGoods,
                                                    List<MallGoodsListBean> spikeGoods,
                                                    List<MallBrandGoodsBean> brands,
                                                    List<MallGoodsListBean> hotGoods) throws Exception {
                        // Built fresh on each load. The row order below fixes the indexes used in
                        // onItemClick: 0 header, 1 new goods, 2 spike goods.
                        mList = new ArrayList<>();

                        MallHomeHeaderBean header = new MallHomeHeaderBean();
                        header.news_list = news_list;

                        header.banner_list = banner_list;


                        // Row 0, type 0, carries headlines and banners together in one header
                        // object.
                        MallHomeBean<MallHomeHeaderBean> bean0 = new MallHomeBean();
                        bean0.data = header;

                        bean0.type = 0;
                        mList.add(bean0);

                        // Row 1 keeps all new goods in list rather than in data, and onItemClick
                        // reads up to its first three entries.
                        MallHomeBean<MallGoodsListBean> bean1 = new MallHomeBean<>();
                        bean1.list = newGoods;
                        bean1.type = 1;

                        mList.add(bean1);

                        // Row 2, type 2, has the same shape for spike goods.
                        MallHomeBean<MallGoodsListBean> bean2 = new MallHomeBean<>();
                        bean2.list = spikeGoods;
                        bean2.type = 2;
                        mList.add(bean2);


                        // One type-3 row per brand, and only the first is flagged isGroup to mark
                        // where the group starts. With brands [A, B], rows 3 and 4 hold A
                        // (isGroup) and B. With no brands, no type-3 rows are added.
                        for (int i = 0; i < brands.size(); i++) {
                            MallHomeBean<MallBrandGoodsBean> home_bean = new MallHomeBean();
                            home_bean.data = brands.get(i);
                            home_bean.type = 3;
                            if (i == 0) {
                                home_bean.isGroup = true;
                            }
                            mList.add(home_bean);

                        }


                        // One type-4 row per hot good, placed after the brands. position records
                        // the index inside this group. With two brands and three hot goods, rows
                        // 5, 6 and 7 get position 0, 1 and 2, and only row 5 is isGroup.
                        for (int i = 0; i < hotGoods.size(); i++) {
                            MallHomeBean<MallGoodsListBean> bean3 = new MallHomeBean<>();
                            bean3.data = hotGoods.get(i);
                            bean3.type = 4;
                            bean3.position = i;

                            if (i == 0) {
                                bean3.isGroup = true;
                            }

                            mList.add(bean3);
                        }

                        return mList;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MallHomeBean>>() {
                    // Runs on the main thread because of observeOn above, so views may be updated
                    // here.
                    @Override
                    public void onNext(List<MallHomeBean> value) {
                        updateAdapter(value);
                    }

                    // On error the refresh indicator is stopped so the header does not stay open.
                    // The list keeps the rows it already had.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopRefresh(mXRefreshView);
                    }

                    // The first result creates the adapter with this fragment as its click
                    // listener. Later results replace its data and redraw all rows. The refresh
                    // indicator is stopped in both cases.
                    public void updateAdapter(List<MallHomeBean> list) {
                        // 初始化 适配器
                        if (mAdapter == null) {
                            mAdapter = new MallHomeRecyclerAdapter(getActivity(), list);
                            mAdapter.setOnItemClickListener(MallHomeSubFragment.this);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.setDataList(list);
                            mAdapter.notifyDataSetChanged();
                        }

                        stopRefresh(mXRefreshView);
                    }

                });


    }


    /**
     * Fetches headline items with a blocking GET. A thrown request error is printed and treated
     * like an invalid result. In either case an empty list comes back instead of an error that
     * would fail the whole zip.
     */
    private Observable<List<InformationDTO>> loadHeadlines() {
        return Observable.fromCallable(new Callable<List<InformationDTO>>() {

            @Override
            public List<InformationDTO> call() throws Exception {
                return fetch();
            }


            public List<InformationDTO> fetch() throws Exception {
                List<InformationDTO> list = null;
                RequestParams params = HttpHelper.getRequestParams_Mall_Home_HeadLines();
                ResultDTO result = null;
                try {
                    result = HttpHelper.httpGetSync(params);
                    LogUtils.xswShowLog("");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (result != null && ResultHelper.isValid(result)) {
                    list = ResultHelper.gsonToList(result.result,
                            InformationDTO.class);
                }

                // RxJava 2 rejects null values from fromCallable, so an empty list is returned in
                // place of null.
                return list != null ? list : new ArrayList<InformationDTO>();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Same pattern as loadHeadlines for banners, selected by the key passed to
     * getRequestParams_Banner.
     */
    private Observable<List<Banner>> loadBanners() {
        return Observable.fromCallable(new Callable<List<Banner>>() {

            @Override
            public List<Banner> call() throws Exception {
                return fetch();
            }


            public List<Banner> fetch() throws Exception {
                List<Banner> list = null;
                RequestParams params = HttpHelper.getRequestParams_Banner("mall_banner");
                ResultDTO result = null;
                try {
                    result = HttpHelper.httpGetSync(params);
                    LogUtils.xswShowLog("");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (result != null && ResultHelper.isValid(result)) {
                    list = ResultHelper.gsonToList(result.result,
                            Banner.class);
                }

                return list != null ? list : new ArrayList<Banner>();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Requests the first page of three NEW products with a blocking POST. Three matches the three
     * goods slots that onItemClick handles for row 1.
     */
    private Observable<List<MallGoodsListBean>> loadNewGoods() {
        return Observable.fromCallable(new Callable<List<MallGoodsListBean>>() {

            @Override
            public List<MallGoodsListBean> call() throws Exception {
                return fetch();
            }


            public List<MallGoodsListBean> fetch() throws Exception {
                List<MallGoodsListBean> list = null;
                HashMap<String, String> params = new HashMap<>();

                params.put("pageNo", "1");
                params.put("pageSize", "3");
                params.put("type", "NEW");

                RequestParams postRequestParams_MallProductList = HttpHelper.postRequestParams_MallProductList(params);
                ResultDTO result = null;
                try {
                    result = HttpHelper.httpPostSync(postRequestParams_MallProductList);
                    LogUtils.xswShowLog("");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (result != null && ResultHelper.isValid(result)) {
                    list = ResultHelper.gsonToList(result.result,
                            MallGoodsListBean.class);
                }

                return list != null ? list : new ArrayList<MallGoodsListBean>();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same request as loadNewGoods with type SPIKE. The results fill row 2 and its three slots.
     */
    private Observable<List<MallGoodsListBean>> loadSpikeGoods() {
        return Observable.fromCallable(new Callable<List<MallGoodsListBean>>() {

            @Override
            public List<MallGoodsListBean> call() throws Exception {
                return fetch();
            }


            public List<MallGoodsListBean> fetch() throws Exception {
                List<MallGoodsListBean> list = null;
                HashMap<String, String> params = new HashMap<>();

                params.put("pageNo", "1");
                params.put("pageSize", "3");
                params.put("type", "SPIKE");

                RequestParams postRequestParams_MallProductList = HttpHelper.postRequestParams_MallProductList(params);
                ResultDTO result = null;
                try {
                    result = HttpHelper.httpPostSync(postRequestParams_MallProductList);
                    LogUtils.xswShowLog("");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (result != null && ResultHelper.isValid(result)) {
                    list = ResultHelper.gsonToList(result.result,
                            MallGoodsListBean.class);
                }

                return list != null ? list : new ArrayList<MallGoodsListBean>();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Posts recommend=1 to the supplier list request and parses brands. Each brand carries its own
     * mallProductList, which the type-3 slots in onItemClick index into.
     */
    private Observable<List<MallBrandGoodsBean>> loadRecommendBrands() {
        return Observable.fromCallable(new Callable<List<MallBrandGoodsBean>>() {

            @Override
            public List<MallBrandGoodsBean> call() throws Exception {
                return fetch();
            }


            public List<MallBrandGoodsBean> fetch() throws Exception {
                List<MallBrandGoodsBean> list = null;

                HashMap<String, String> params = new HashMap<>();

                params.put("recommend", "1");


                RequestParams postRequestParams_MallSupplierList = HttpHelper.postRequestParams_MallSupplierList(params);

                ResultDTO result = null;
                try {
                    result = HttpHelper.httpPostSync(postRequestParams_MallSupplierList);
                    LogUtils.xswShowLog("");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (result != null && ResultHelper.isValid(result)) {
                    list = ResultHelper.gsonToList(result.result,
                            MallBrandGoodsBean.class);
                }

                return list != null ? list : new ArrayList<MallBrandGoodsBean>();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Requests the first page of up to ten products flagged hot. The list starts empty, so a
     * failed or invalid request returns it unchanged.
     */
    private Observable<List<MallGoodsListBean>> loadHotGoods() {
        return Observable.fromCallable(new Callable<List<MallGoodsListBean>>() {

            @Override
            public List<MallGoodsListBean> call() throws Exception {
                return fetch();
            }


            public List<MallGoodsListBean> fetch() throws Exception {
                List<MallGoodsListBean> list = new ArrayList<>();
                HashMap<String, String> params = new HashMap<>();

                params.put("pageNo", "1");
                params.put("pageSize", "10");
                params.put("hot", "1");


                RequestParams postRequestParams_MallProductList = HttpHelper.postRequestParams_MallProductList(params);
                ResultDTO result = null;
                try {
                    result = HttpHelper.httpPostSync(postRequestParams_MallProductList);
                    LogUtils.xswShowLog("");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (result != null && ResultHelper.isValid(result)) {
                    list = ResultHelper.gsonToList(result.result,
                            MallGoodsListBean.class);
                }

                return list;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Pull-down refresh reloads every section from scratch through loadData and replaces the whole
     * list.
     */
    @Override
    protected void initListener(View parentView) {
        super.initListener(parentView);
        // 下拉刷新
        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);

                loadData();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Taking the adapter off disposes its headline ticker.
        mRecyclerView.setAdapter(null);
    }

    /**
     * When the fragment is hidden, a running refresh animation is ended. Nothing here cancels the
     * load itself.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopRefresh(mXRefreshView);
        }
    }

    /**
     * The adapter was given this fragment as its click listener, so it passes the clicked child
     * view and the row position here. Links to list screens set intent. Clicks on the three goods
     * slots of rows 1 and 2 and of brand rows only set a slot index, with -1 meaning none. Those
     * goods are opened after the switch, once the index has been checked against the data size.
     */
    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);

        Intent intent = null;
        int typeGoodsIndex = -1;
        int typeNewGoodsIndex = -1;
        int brandGoodsIndex = -1;
        switch (v.getId()) {
            // Any part of the headline area opens the headline screen directly.
            case R.id.tv_mall_home_headlines_more:
            case R.id.tv_mall_home_headlines_scroll_text:
            case R.id.rl_mall_home_headlines:
                HeadLineActivity.show(getActivity());
                break;
            //新人专享 1
            case R.id.ll_mall_home_type1_more:
            case R.id.rl_mall_home_new_user:
                intent = new Intent(getActivity(), NewUserActivity.class);
                break;
            case R.id.rl_mall_home_type1_goods1:
                typeNewGoodsIndex = 0;
                break;
            case R.id.rl_mall_home_type1_goods2:
                typeNewGoodsIndex = 1;
                break;
            case R.id.rl_mall_home_type1_goods3:
                typeNewGoodsIndex = 2;
                break;
            // 即将开售 2
            case R.id.ll_mall_home_type2_more:
            case R.id.rl_mall_home_buy_now:
                intent = new Intent(getActivity(), BuyNowActivity.class);

                break;
            case R.id.rl_mall_home_type2_goods1:
                typeGoodsIndex = 0;
                break;
            case R.id.rl_mall_home_type2_goods2:
                typeGoodsIndex = 1;
                break;
            case R.id.rl_mall_home_type2_goods3:
                typeGoodsIndex = 2;
                break;
            // 推荐商品 3
            case R.id.ll_mall_home_type3_more:
            case R.id.rl_mall_home_brand_goods:
                intent = new Intent(getActivity(), BrandGoodsActivity.class);

                break;
            // The brand banner passes the clicked brand row's id to the shop screen as the extra
            // "id". For the cast to hold, position must be a type-3 row.
            case R.id.iv_mall_home_type3_brand_banner:

                intent = new Intent(getActivity(), MallShopActivity.class);
                intent.putExtra("id", ((MallBrandGoodsBean) mList.get(position).data).id);

                break;

            case R.id.rl_mall_home_type3_goods1:
                brandGoodsIndex = 0;

                break;
            case R.id.rl_mall_home_type3_goods2:
                brandGoodsIndex = 1;

                break;
            case R.id.rl_mall_home_type3_goods3:
                brandGoodsIndex = 2;

                break;
            // 热销商品
            case R.id.ll_mall_home_type4_more:
            case R.id.rl_mall_home_best_sellers:
                intent = new Intent(getActivity(), BestSellersActivity.class);

                break;
            // In a hot goods row the row's own data is the product, opened by its id turned into a
            // string.
            case R.id.rl_mall_home_type4_goods:

                GoodsDetailActivity.show(getContext(), ((MallGoodsListBean) mList.get(position).data).id + "");

                break;


        }

        startActivity(intent);


        // Fewer than three goods may come back, so the slot is checked against the size of row 1.
        // With two new goods, a click on the third slot (index 2) opens nothing.
        if (typeNewGoodsIndex != -1 && typeNewGoodsIndex < mList.get(1).list.size()) {
            MallGoodsListBean data = (MallGoodsListBean) mList.get(1).list.get(typeNewGoodsIndex);
            GoodsDetailActivity.show(getContext(), data.id + "");
        }

        // Same check for the spike goods, which sit at fixed index 2 of mList.
        if (typeGoodsIndex != -1 && typeGoodsIndex < mList.get(2).list.size()) {
            MallGoodsListBean data = (MallGoodsListBean) mList.get(2).list.get(typeGoodsIndex);
            GoodsDetailActivity.show(getContext(), data.id + "");
        }

        // Brand slots index into the clicked brand's own product list, not a fixed row.
        if (brandGoodsIndex != -1 && brandGoodsIndex < ((MallBrandGoodsBean) mList.get(position).data).mallProductList.size()) {


            MallGoodsListBean data = ((MallBrandGoodsBean) mList.get(position).data).mallProductList.get(brandGoodsIndex);
            GoodsDetailActivity.show(getContext(), data.id + "");
        }
    }


}
