/*
 * Lists a shop's goods categories and returns the chosen one to the caller. initData sets up a
 * single-column list with pull-down refresh and no load-more, then requests the categories for the
 * shopId extra. The callback fills or refills mList, and onFinished stops the refresh view. A row
 * tap sends back result code 3 with a cat extra, which MallShopActivity reads in onActivityResult.
 */
package com.selrinix.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.LinearItemDecoration;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.jalvedex.xsw_view.XswRefreshHeaderView;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.MallShopCategoryRecyclerAdapter;
import com.selrinix.xsw_bean.MallShopCategoryBean;

import java.util.List;

public class MallShopCategoryActivity extends XswBaseActivity {
    @BindView(R.id.xrv_mall_shop_category_xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.rv_mall_shop_category_recyclerview)
    XswBaseRecyclerView mRecyclerView;

    private MallShopCategoryRecyclerAdapter mAdapter;

    /**
     * Null until the first valid response; later responses clear and refill it.
     */
    private List<MallShopCategoryBean> mList;

    @Override
    protected int setResId() {
        return R.layout.activity_mall_shop_category;
    }

    @Override
    protected void initData() {
        // -1 when the caller passed no shopId; the request is still sent with that value.
        int shopId = getIntent().getIntExtra("shopId", -1);
        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(this));
        mXRefreshView.setPullLoadEnable(false);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);

        if (mAdapter == null) {
            mAdapter = new MallShopCategoryRecyclerAdapter(this, mList);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setVerticalLayoutManager();
            mRecyclerView.addItemDecoration(new LinearItemDecoration(this, 1, 1, getResources().getColor(R.color.losefocus)));
            mRecyclerView.setAdapter(mAdapter);
        }

        loadCategories(shopId);
    }

    /**
     * Asynchronous request; onSuccess changes the list only for a valid result.
     */
    private void loadCategories(int shopId) {
        HttpHelper.httpPost(HttpHelper.getRequestParams_Shop_Category_List(shopId),
                new ResultDTOCallback<ResultDTO>() {
                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if (ResultHelper.isValid(resultDTO)) {
                            List<MallShopCategoryBean> list = ResultHelper.gsonToList(resultDTO.result, MallShopCategoryBean.class);
                            if (list != null) {
                                // The first list is handed to the adapter; later ones are copied
                                // into the same mList.
                                if (mList == null) {
                                    mList = list;
                                    mAdapter.setDataList(mList);
                                } else {
                                    mList.clear();
                                    mList.addAll(list);
                                }
                            }
                            // Runs for any valid result, even when parsing gave no list.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinished() {
                        stopRefresh(mXRefreshView);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);

        switch (view.getId()) {
            case R.id.rl_mall_shop_category_item:
                Intent intent = new Intent();
                // position 0 is the header row
                intent.putExtra("cat", String.valueOf(mList.get(position - 1).id));
                // Result code 3 is the code MallShopActivity's onActivityResult reads cat for;
                // onBackPressed then closes this screen so the result is delivered.
                setResult(3, intent);

                onBackPressed();
                break;

            // The header row returns an empty cat string instead of a category id.
            case R.id.rl_mall_shop_category_header:
                intent = new Intent();
                intent.putExtra("cat", "");
                setResult(3, intent);

                onBackPressed();
                break;
        }
    }
}
