/*
 * Shows a pull-to-refresh, paged list of recommended brands with a banner row on top. Every load
 * (first, refresh or next page) goes through hideLoadingDialog, which zips a banner request and a
 * goods-page request on background threads and hands the merged list to the main thread. mPage
 * picks the page the goods request asks for, and mLoadedPage remembers the last page that arrived.
 * mList is the list the adapter shows. Refresh sets mPage to 1 and load-more increments it before
 * reloading, and item clicks read mList by adapter position to open a shop or a product.
 */
package com.selrinix.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.LinearItemDecoration;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.jalvedex.xsw_view.XswRefreshHeaderView;
import com.jalvedex.xsw_view.XswRefreshLoadMoreView;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.data.Banner;
import com.selrinix.listener.XswRefreshListener;
import com.selrinix.rx.BaseObserver;
import com.selrinix.util.LogUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.MallBrandGoodsRecyclerAdapter;
import com.selrinix.xsw_bean.MallBrandGoodsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.xutils.http.RequestParams;

/**
 * 品牌推荐
 */
public class BrandGoodsActivity extends XswBaseActivity {
    @BindView(R.id.xrv_new_user_xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.xrv_new_user_recyclerview)
    XswBaseRecyclerView mRecyclerView;


    /**
     * Created once in initData; initListener attaches the click listener again only when the
     * adapter already exists.
     */
    private MallBrandGoodsRecyclerAdapter mAdapter;

    /**
     * Null until the first merge; after that it holds the latest banner list, even an empty one,
     * and a page-1 refresh reuses it to rebuild the banner row.
     */
    private List<Banner> mBanners;
    /**
     * Null until the first page-1 result, which becomes this list; later page-1 results are copied
     * into the same list object instead of replacing it.
     */
    private List<MallBrandGoodsBean> mList;

    /**
     * One-based page number sent as pageNo; refresh resets it to 1 and load-more increments it
     * before the request is built.
     */
    private int mPage = 1;

    /**
     * Last page number whose request succeeded; mPage goes back to it when a request fails.
     */
    private int mLoadedPage = 1;

    @Override
    protected int setResId() {
        return R.layout.activity_brand_goods;
    }

    @Override
    protected void initData() {
        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(this));
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        mXRefreshView.setPinnedContent(true);
        mXRefreshView.setPinnedTime(2000);

        // The guard keeps a second initData call from adding another item decoration and adapter
        // to the recycler view.
        if (mAdapter == null) {
            mAdapter = new MallBrandGoodsRecyclerAdapter(this, null);
            mAdapter.setOnItemClickListener(this);

            mRecyclerView.setVerticalLayoutManager();

            mRecyclerView.addItemDecoration(new LinearItemDecoration(this, LinearLayoutManager.VERTICAL, 5,
                    getResources().getColor(R.color.losefocus)));
            mRecyclerView.setAdapter(mAdapter);
        }

        // Despite its name, this call starts the first data load.
        hideLoadingDialog();
    }

    private void hideLoadingDialog() {
        // zip waits for both requests and emits one merged list per call. Neither source emits
        // null; a banner failure becomes an empty list and a goods failure goes to onError.
        Observable.zip(loadBanners(), loadBrandGoods(), new BiFunction() {
            @Override
            public Object apply(Object banners, Object goods) throws Exception {
                return mergeBanners((List<Banner>) banners, (List<MallBrandGoodsBean>) goods);
            }

            // Only the very first merge prepends a type-1 banner row, because mBanners is still
            // null then; fetchBanners never yields null, so that row is added even when the banner
            // list is empty. Later merges only refresh mBanners when banners is non-empty and
            // return the goods page untouched, so load-more pages carry no banner row. This runs
            // before observeOn, so off the main thread.
            public List<MallBrandGoodsBean> mergeBanners(List<Banner> banners, List<MallBrandGoodsBean> goods) throws Exception {
                if (mBanners == null && banners != null) {
                    mBanners = banners;
                    MallBrandGoodsBean mallBrandGoodsBean = new MallBrandGoodsBean();
                    mallBrandGoodsBean.type = 1;
                    mallBrandGoodsBean.bannerList = mBanners;
                    goods.add(0, mallBrandGoodsBean);
                } else if (banners != null && !banners.isEmpty()) {
                    mBanners = banners;
                }
                return goods;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onNext(Object value) {
                List<MallBrandGoodsBean> goods = (List<MallBrandGoodsBean>) value;
                // Recorded only after a successful emission, so onError has a page to roll back
                // to; a successful page-3 load-more sets it to 3.
                mLoadedPage = mPage;
                showBrandList(goods);
            }

            // Page 1 either adopts the list as mList or rebuilds mList in place; later pages are
            // appended through setLoadMoreList.
            public void showBrandList(List<MallBrandGoodsBean> list) {
                if (mPage == 1) {
                    if (mList == null) {
                        mList = list;
                        // The banner row, when one was prepended, is left out of the count, so
                        // only a full page of 10 goods shows the load-more footer.
                        if (mList != null && mList.size() - (!mList.isEmpty() && mList.get(0).type == 1 ? 1 : 0) >= PAGE_SIZE) {
                            mAdapter.setCustomLoadMoreView(new XswRefreshLoadMoreView(BrandGoodsActivity.this));
                        }
                        mAdapter.setDataList(mList);
                    } else {
                        // A refresh result gets no banner row from mergeBanners, so the row is
                        // rebuilt here from the kept mBanners before the fresh goods are added.
                        mList.clear();
                        if (list != null) {
                            MallBrandGoodsBean bean = new MallBrandGoodsBean();
                            bean.bannerList = mBanners;
                            bean.type = 1;
                            mList.add(0, bean);
                            mList.addAll(list);
                        }
                    }
                } else {
                    mAdapter.setLoadMoreList(list);
                }
                mAdapter.notifyDataSetChanged();
                stopRefresh(mXRefreshView);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls a failed load-more back: if page 3 fails after page 2 loaded, mPage
                // returns to 2 and the next pull asks for page 3 again.
                mPage = mLoadedPage;
                stopRefresh(mXRefreshView);
            }
        });
    }

    private Observable<List<Banner>> loadBanners() {
        return Observable
                .fromCallable(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        return fetchBanners();
                    }

                    // Request errors are printed and swallowed, and an invalid or unparsable
                    // result gives an empty list, so a banner failure never fails the zip.
                    public List<Banner> fetchBanners() throws Exception {

                        RequestParams params = HttpHelper.getRequestParams_Banner("mall_brand");
                        ResultDTO resultDTO = null;
                        try {
                            resultDTO = HttpHelper.httpGetSync(params);
                            LogUtils.xswShowLog("");
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        List<Banner> banners = null;

                        if (resultDTO != null && ResultHelper.isValid(resultDTO)) {
                            banners = ResultHelper.gsonToList(resultDTO.result, Banner.class);
                        }

                        if (banners == null) {
                            banners = new ArrayList<>();
                        }
                        return banners;
                    }
                }).subscribeOn(Schedulers.io());
    }

    private Observable<List<MallBrandGoodsBean>> loadBrandGoods() {
        return Observable.fromCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                return fetchBrandGoods();
            }

            /**
             * 品牌推荐
             */
            public List<MallBrandGoodsBean> fetchBrandGoods() throws Exception {

                HashMap<String, String> map = new HashMap<>();
                map.put("pageNo", String.valueOf(mPage));
                map.put("recommend", "1");
                map.put("pageSize", String.valueOf(10));

                RequestParams requestParams = HttpHelper.postRequestParams_MallSupplierList(map);

                ResultDTO resultDTO = null;
                // Unlike the banner request, a transport error here is rethrown wrapped in an
                // Exception, so the zip fails and onError rolls mPage back; an invalid result
                // still becomes an empty list.
                try {
                    resultDTO = HttpHelper.httpPostSync(requestParams);
                    LogUtils.xswShowLog("");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    throw new Exception(throwable);
                }

                List<MallBrandGoodsBean> list = null;

                if (resultDTO != null && ResultHelper.isValid(resultDTO)) {
                    list = ResultHelper.gsonToList(resultDTO.result, MallBrandGoodsBean.class);
                }

                if (list == null) {
                    list = new ArrayList<>();
                }

                return list;
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    protected void initListener() {
        super.initListener();

        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The header is stopped at once here and stopped again when the reload finishes or
                // fails.
                stopRefresh(mXRefreshView);
                mPage = 1;
                hideLoadingDialog();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Incremented before the request so fetchBrandGoods reads the new page; onError
                // undoes it.
                mPage++;
                hideLoadingDialog();
            }
        });

        if (mAdapter != null) mAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Stays -1 for the brand banner image and any other id, so only the three goods slots
        // reach the product lookup below.
        int index = -1;
        switch (v.getId()) {
            case R.id.iv_mall_home_type3_brand_banner:
                // Opens the shop by the id of the row at this adapter position.
                MallShopActivity.show(this, mList.get(position).id);
                break;

            case R.id.rl_mall_home_type3_goods1:
                index = 0;
                break;

            case R.id.rl_mall_home_type3_goods2:
                index = 1;
                break;

            case R.id.rl_mall_home_type3_goods3:
                index = 2;
                break;
        }

        if (index != -1) {
            {
                // The bounds check skips slots that the row has no product for; index 2 with a
                // two-item mallProductList opens nothing.
                if (index < mList.get(position).mallProductList.size())
                    GoodsDetailActivity.show(this, String.valueOf(mList.get(position).mallProductList.get(index).id));
            }
        }
    }
}
