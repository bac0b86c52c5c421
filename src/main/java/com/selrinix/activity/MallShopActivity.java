/*
 * Shows one shop's header (logo, banner, name) and a two-column, paged grid of its goods. The grid
 * reloads on pull-to-refresh, on load-more, on sort-tab taps, and on results from the search and
 * category screens. Each load zips a shop-detail request and a goods-list request run on io
 * threads, then binds the combined bean on the main thread. The header is fetched and bound only
 * while the name view is still empty. mPage, mOrderByType, text and cat are shared state that the
 * goods request reads, so callers set them before calling hideLoadingDialog.
 */
package com.selrinix.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.GridItemDecoration;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.jalvedex.xsw_view.XswRefreshHeaderView;
import com.jalvedex.xsw_view.XswRefreshLoadMoreView;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.listener.ClickUtils;
import com.selrinix.listener.XswRefreshListener;
import com.selrinix.rx.BaseObserver;
import com.selrinix.util.IntentManager;
import com.selrinix.util.LogUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.XImage;
import com.selrinix.xsw_adapter.MallCategoryRecyclerAdapter;
import com.selrinix.xsw_bean.MallGoodsListBean;
import com.selrinix.xsw_bean.MallShopBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.xutils.http.RequestParams;

public class MallShopActivity extends XswBaseActivity {


    @BindView(R.id.rl_mall_shop_call)
    View rl_mall_shop_call;

    @BindView(R.id.rl_mall_shop_category_sale_sort)
    View rl_mall_shop_category_sale_sort;
    @BindView(R.id.rl_mall_shop_category_new_sort)
    View rl_mall_shop_category_new_sort;
    @BindView(R.id.rl_mall_shop_category_price_sort)
    View rl_mall_shop_category_price_sort;

    @BindView(R.id.iv_mall_shop_banner)
    ImageView iv_mall_shop_banner;
    @BindView(R.id.iv_mall_shop_shop_icon)
    ImageView iv_mall_shop_shop_icon;
    @BindView(R.id.tv_mall_shop_name)
    TextView tv_mall_shop_name;


    @BindView(R.id.tv_mall_shop_category_price_sort)
    TextView tv_mall_shop_category_price_sort;
    @BindView(R.id.tv_mall_shop_category_sale_sort)
    TextView tv_mall_shop_category_sale_sort;
    @BindView(R.id.tv_mall_shop_category_new_sort)
    TextView tv_mall_shop_category_new_sort;


    @BindView(R.id.view_mall_shop_category_price_sort_line)
    View view_mall_shop_category_price_sort_line;
    @BindView(R.id.view_mall_shop_category_sale_sort_line)
    View view_mall_shop_category_sale_sort_line;
    @BindView(R.id.view_mall_shop_category_new_sort_line)
    View view_mall_shop_category_new_sort_line;
    @BindView(R.id.view_mall_shop_category_price_up)
    View view_mall_shop_category_price_up;
    @BindView(R.id.view_mall_shop_category_price_down)
    View view_mall_shop_category_price_down;

    private MallCategoryRecyclerAdapter mAdapter;
    /**
     * Selected sort tab: 0 sale, 1 new, 2 price. It indexes mTextViews and mLines in
     * updateSortState and starts at 0 to match the default frequency order.
     */
    private int mType = 0;
    @BindView(R.id.xrv_mall_shop_xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.rv_mall_shop_recyclerview)
    XswBaseRecyclerView mRecyclerView;

    /**
     * Page sent as pageNo in the goods request. Refresh, search results and category results set
     * it to 1, and load-more raises it by one.
     */
    private int mPage = 1;

    /**
     * Last page number whose request succeeded; mPage goes back to it when a request fails.
     */
    private int mLoadedPage = 1;

    /**
     * Shop id from the launching intent, -1 when missing. It is sent as supplierId and also builds
     * the shop-detail request.
     */
    private int id;
    /**
     * Shop bean kept from the first load; the call, category and details actions do nothing while
     * it is null.
     */
    private MallShopBean mBean;
    /**
     * Goods shown in the grid. It is null until the first page binds and is refilled in place for
     * later first-page loads; onItemClick indexes it with the adapter position.
     */
    private List<MallGoodsListBean> mList;
    /**
     * Search keyword and category id, sent as keyword and groupId; both stay null until a result
     * from the search or category screen sets them.
     */
    private String text;
    private String cat;
    /**
     * orderBy value for the goods request, rewritten by the sort taps in onClick.
     */
    private String mOrderByType = "frequency desc";

    /**
     * Tab labels and underline views in sale, new, price order, so position i belongs to mType i.
     */
    private ArrayList<View> mTextViews;
    private ArrayList<View> mLines;

    @Override
    protected int setResId() {
        return R.layout.activity_mall_shop;
    }

    /**
     * Starts this screen for the given shop id, which initData reads back.
     */
    public static void show(Activity activity, int id){
        Intent intent = new Intent(activity, MallShopActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", -1);

        initSortViews();

        // Without a shop id no first load starts; updateSortState marks the default tab and then
        // calls hideLoadingDialog.
        if (id != -1) updateSortState();

        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(this));
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);

        // The adapter starts with mList still null; rows appear once bindShop hands it the first
        // page.
        if (mAdapter == null) {
            mAdapter = new MallCategoryRecyclerAdapter(this, mList);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setGridVerticalLayoutManager(2);
            mRecyclerView.addItemDecoration(new GridItemDecoration(this, 1, getResources().getColor(R.color.losefocus), 0));
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Loads the shop header and one goods page together and binds them. zip waits for both
     * callables to emit once. An exception from the goods request ends in onError, while a failed
     * shop request only yields an empty MallShopBean.
     */
    private void hideLoadingDialog() {
        Observable.zip(
                loadShopDetail(),
                loadGoodsList(),
                new BiFunction<MallShopBean, List<MallGoodsListBean>, Object>() {
                    @Override
                    public Object apply(MallShopBean mallShopBean, List<MallGoodsListBean> list) throws Exception {
                        return combine(mallShopBean,list);
                    }

                    // Attaches the goods page to the shop bean and stores the bean in mBean only
                    // while the name view is empty. Later loads, whose shop bean comes back empty,
                    // therefore don't replace the first shop data.
                    public MallShopBean combine(MallShopBean bean, List<MallGoodsListBean> goods_list) throws Exception {
                        if(TextUtils.isEmpty(tv_mall_shop_name.getText().toString())){
                            mBean = bean;
                        }
                        // goods_list is empty when the goods request was invalid; a failed
                        // request goes to onError.
                        bean.goods_list = goods_list;
                        return bean;
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    // Records the page that just succeeded, so that a later failed load-more can
                    // step back to it.
                    @Override
                    public void onNext(Object o) {
                        mLoadedPage = mPage;
                        bindShop((MallShopBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls mPage back. For example, after page 2 has loaded, a load-more sets
                        // mPage to 3; if that fails, mPage returns to 2 and the next load-more
                        // asks for 3 again.
                        mPage = mLoadedPage;
                        stopRefresh(mXRefreshView);
                    }
                    // A page-1 result replaces the grid contents; any later page is appended
                    // through setLoadMoreList.
                    public void bindShop(MallShopBean bean) {
                        // On the main thread: the refresh view is a view of this screen.
                        stopRefresh(mXRefreshView);
                        // Header views are filled only once, using the same empty-name test that
                        // gates the shop request.
                        if(TextUtils.isEmpty(tv_mall_shop_name.getText().toString())){
                            XImage.bindSquareImg(iv_mall_shop_shop_icon,bean.logo);
                            XImage.bindRectImg(iv_mall_shop_banner, bean.banner);
                            tv_mall_shop_name.setText(bean.name);
                        }

                        if (mPage == 1) {
                            if (mList == null) {
                                mList = bean.goods_list;
                                // The load-more footer is added only when the first page holds at
                                // least PAGE_SIZE items, so a shorter first page shows none.
                                if (mList != null && mList.size() >= PAGE_SIZE) {
                                    mAdapter.setCustomLoadMoreView(new XswRefreshLoadMoreView(MallShopActivity.this));
                                }
                                mAdapter.setDataList(mList);
                            } else {
                                // Later first-page loads clear and refill the existing list
                                // instead of handing the adapter a new one.
                                mList.clear();
                                if (bean != null) {
                                    mList.addAll(bean.goods_list);
                                }
                            }
                        } else {
                            mAdapter.setLoadMoreList(bean.goods_list);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs the shop-detail request on an io thread. Any exception is printed and swallowed, and a
     * missing or invalid result becomes a new empty MallShopBean, so a failed shop request still
     * lets the zip proceed.
     */
    private Observable<MallShopBean> loadShopDetail() {
        return Observable.fromCallable(new Callable() {
            @Override
            public MallShopBean call() throws Exception {
                return fetchShop();
            }

            public MallShopBean fetchShop() throws Exception {
                RequestParams detail = HttpHelper.postRequestParams_ShopDetail(id);
                ResultDTO shop = null;
                try {
                    // the shop header is only fetched once, while its name is still empty
                    if(TextUtils.isEmpty(tv_mall_shop_name.getText().toString())) {
                        shop = HttpHelper.httpPostSync(detail);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                boolean valid = shop != null && ResultHelper.isValid(shop);
                return valid ? ResultHelper.gsonToObj(shop.result, MallShopBean.class) : new MallShopBean();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches one goods page using the current mPage, keyword, shop id, category and order;
     * pageSize is fixed at 10.
     */
    private Observable<List<MallGoodsListBean>> loadGoodsList() {
        return Observable.fromCallable(new Callable<List<MallGoodsListBean>>() {
            @Override
            public List<MallGoodsListBean> call() throws Exception {
                return fetchGoodsList();
            }

            public List<MallGoodsListBean> fetchGoodsList() throws Exception {
                List<MallGoodsListBean> list = null;

                HashMap<String, String> map = new HashMap<>();
                map.put("pageNo", String.valueOf(mPage));
                map.put("keyword", text);
                map.put("supplierId", String.valueOf(id));
                map.put("groupId", cat);
                map.put("orderBy", mOrderByType);
                map.put("pageSize", String.valueOf(10));

                RequestParams goods = HttpHelper.postRequestParams_MallProductList(map);
                ResultDTO goodsList = null;
                try {
                    // Errors are printed and passed on, so the zip ends in onError.
                    goodsList = HttpHelper.httpPostSync(goods);
                    LogUtils.xswShowLog("");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    throw new Exception(throwable);
                }
                // A valid response is parsed into the page list; otherwise an empty list is
                // returned.
                boolean valid = goodsList != null && ResultHelper.isValid(goodsList);
                return valid ? ResultHelper.gsonToList(goodsList.result, MallGoodsListBean.class) : new ArrayList<MallGoodsListBean>();
            }
        }).subscribeOn(Schedulers.io());

    }


    /**
     * The search and category screens are both started with request code 1, and the result code
     * tells them apart. Each case stores its filter, resets to page 1 and reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            switch (resultCode) {
                case MallSearchActivity.RESULT_SEARCH:
                    text = data.getStringExtra("text");
                    mPage = 1;
                    hideLoadingDialog();
                    break;

                // 3 is the code MallShopCategoryActivity sets, with cat holding a category id or
                // an empty string from its header row.
                case 3:
                    cat = data.getStringExtra("cat");
                    mPage = 1;
                    hideLoadingDialog();
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Sort tabs get both single-click and double-click handling; the double click is handled
        // in onDoubleClick.
        ClickUtils.register(this)
                .addView(rl_mall_shop_category_sale_sort)
                .addView(rl_mall_shop_category_new_sort)
                .addView(rl_mall_shop_category_price_sort)
                .addOnClickLister()
                .addOnDoubleClickLister()
                .submit();

        ClickUtils.register(this)
                .addView(rl_mall_shop_category_price_sort)
                .addView(findViewById(R.id.rl_mall_shop_search))
                .addView(findViewById(R.id.view_back))
                .addView(findViewById(R.id.rl_mall_shop_category))
                .addView(findViewById(R.id.rl_mall_shop_details))
                .addView(rl_mall_shop_call)
                .addOnClickLister()
                .submit();

        // Pull-down resets to page 1 and load-more advances mPage before loading; a failed load
        // restores mPage in onError.
        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mPage = 1;
                hideLoadingDialog();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                mPage++;
                hideLoadingDialog();
            }
        });
    }

    /**
     * Sort taps set mType and mOrderByType and then go through updateSortState, which reloads.
     * Other views open screens or dial the shop.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent = null;
        int type = -1;
        switch (view.getId()) {
            case R.id.rl_mall_shop_call:
                if(mBean!=null) {
                    // An empty shop phone number is dialled as 0.
                    IntentManager.tel(this, TextUtils.isEmpty(mBean.tel) ? "0" : mBean.tel);
                }
                break;
            case R.id.rl_mall_shop_search: {
                Intent searchIntent = new Intent(this, MallSearchActivity.class);
                searchIntent.putExtra("type",MallSearchActivity.TYPE_SHOP);
                startActivityForResult(searchIntent, 1);
                break;
            }
            case R.id.rl_mall_shop_category:
                    if(mBean!=null) {
                        Intent categoryIntent = new Intent(this, MallShopCategoryActivity.class);
                        categoryIntent.putExtra("shopId", mBean.id);
                        startActivityForResult(categoryIntent, 1);
                    }
                break;
            case R.id.rl_mall_shop_details:
                if(mBean!=null) {
                    intent = new Intent(this, MallShopDetailsActivity.class);
                    intent.putExtra("shopDetails", mBean);
                }
                break;
            case R.id.rl_mall_shop_category_price_sort:
                type = 2;
                // Only a second tap on the already selected price tab flips the direction. For
                // example, mIsAsc starts false, so the first tap gives discount_price desc; a
                // second tap sets mIsAsc true and gives plain discount_price.
                if (mType == 2) {
                    mIsAsc = !mIsAsc;
                }
                mOrderByType = "discount_price";
                if(!mIsAsc){
                    mOrderByType = mOrderByType+" desc";
                }
                break;
            case R.id.rl_mall_shop_category_new_sort:
                type = 1;
                mOrderByType = "created_time desc";
                break;
            case R.id.rl_mall_shop_category_sale_sort:
                type = 0;
                mOrderByType = "frequency desc";
                break;
        }

        if (type != -1) {
            mType = type;
            updateSortState();
        }

        startActivity(intent);
    }

    /**
     * Price direction. It is false by default, so price order starts descending; it also chooses
     * which price arrow shows as selected.
     */
    private boolean mIsAsc;

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);

        switch (view.getId()) {
            case R.id.rl_mall_category_item_goods:
                // Unlike the category screen, this position indexes mList directly, with no header
                // offset.
                GoodsDetailActivity.show(this, String.valueOf(mList.get(position).id));
                break;
        }
    }

    /**
     * Double-tapping any sort tab scrolls the grid back to the top without reloading.
     */
    @Override
    public void onDoubleClick(View view) {
        super.onDoubleClick(view);
        switch (view.getId()) {
            case R.id.rl_mall_shop_category_new_sort:
            case R.id.rl_mall_shop_category_price_sort:
            case R.id.rl_mall_shop_category_sale_sort:
                mRecyclerView.setScrollToPosition(0);
                break;
        }
    }

    /**
     * Must run before updateSortState, which indexes these lists; the add order fixes the mapping
     * 0 sale, 1 new, 2 price.
     */
    private void initSortViews(){
        mTextViews = new ArrayList<>();
        mTextViews.add(tv_mall_shop_category_sale_sort);
        mTextViews.add(tv_mall_shop_category_new_sort);
        mTextViews.add(tv_mall_shop_category_price_sort);

        mLines = new ArrayList<>();
        mLines.add(view_mall_shop_category_sale_sort_line);
        mLines.add(view_mall_shop_category_new_sort_line);
        mLines.add(view_mall_shop_category_price_sort_line);
    }

    /**
     * Selects the label and shows the underline for mType, and hides the others. It then sets the
     * price arrows from mIsAsc and reloads goods with the current state.
     */
    private void updateSortState() {
        for (int i = 0; i < 3; i++) {
            if (mType == i) {
                mTextViews.get(i).setSelected(true);
                mLines.get(i).setVisibility(View.VISIBLE);
            } else {
                mTextViews.get(i).setSelected(false);
                mLines.get(i).setVisibility(View.GONE);
            }
        }

        view_mall_shop_category_price_up.setSelected(mIsAsc);
        view_mall_shop_category_price_down.setSelected(!mIsAsc);
        hideLoadingDialog();
    }

}
