/*
 * Shows a paged list of store products for one category, filtered by StoreFragment.searchWord and
 * loaded over HTTP. initData calls setupViews. That wires pull-to-refresh to reload from page 1,
 * item clicks to open GoodsDetailActivity, and load-more to fetch the next page, then starts the
 * first load. getData posts a request for pageIndex. On a valid response that still matches
 * pageIndex it clears the list for page 1, appends the items and advances pageIndex.
 */
package com.selrinix.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MallProductVO;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

public class StoreTabFragment extends BaseFragment {

    @BindView(R.id.storerecycler_view) CustomRecyclerView zxRecyclerView;
    @BindView(R.id.storelist_pull_layout) PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.storecontent_layout) ViewContainer contentLayout;

    /**
     * A value of -1 means no category, and the request then sends an empty string instead of an
     * id.
     */
    long categoryId=-1;


    /**
     * Next page to request; it is reset to 1 by firstGetData and advanced only after a response is
     * applied.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public StoreTabFragment() {
    }



    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getLong returns 0 when "cat" is missing, so arguments without that key give
        // categoryId 0, not -1.
        if (getArguments() != null) {
           categoryId=getArguments().getLong("cat");
        }
    }


    @Override
    public int onCreateView() {
        return R.layout.storetabfragment;
    }

    @Override
    public void initData() {
        setupViews();
    }

    private void setupViews() {
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                firstGetData();
            }
        }, false);
        zxRecyclerView.initListLayout(1,true,getResources().getColor(R.color.losefocus));
        zxRecyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                // The cast relies on every item added to this list being a MallProductVO.
                MallProductVO dto = (MallProductVO) adapter.getItemObject(position);
                GoodsDetailActivity.show(getActivity(), String.valueOf(dto.id));
            }
        });
        zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                getData(false);
            }
        });

        firstGetData();
    }

    public void firstGetData() {
        // Starting again at page 1 makes the next applied response clear the list instead of
        // appending.
        pageIndex = 1;
        getData(false);
    }

    public void getData(final boolean needShowDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // With no network no request is sent, so the refresh indicator must be stopped here.
            listPullLayout.refreshComplete();
        } else {
            if (needShowDialog) {
                showLoadingDialog();
            }
            // The page is captured so a late response can be detected: if load-more asks for page
            // 3 and a pull-to-refresh then resets pageIndex to 1, the page-3 reply has requestPage
            // 3, not 1, and is dropped.
            final int requestPage = pageIndex;
            HttpHelper.httpPost(HttpHelper.postRequestParams_MallProductList(categoryId==-1?"":String.valueOf(categoryId), String.valueOf(pageIndex), String.valueOf(pageSize), StoreFragment.searchWord), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO) && requestPage == pageIndex) {
                        List<MallProductVO> data = ResultHelper.gsonToList(resultDTO.result, MallProductVO.class);
                        if (pageIndex == 1) {
                            zxRecyclerView.clearItemViews();
                            // The empty or content state is decided only from the first page.
                            ViewContainer.showEmptyOrContent(contentLayout, data);
                        }
                        //往recycler里添加一个ItemView，以及绑定它的数据源
                        zxRecyclerView.addItemViews(R.layout.shop_item, data, pageSize);
                        zxRecyclerView.notifyDataSetChanged();
                        // Advancing only here means a failed or dropped response leaves the next
                        // load-more asking for the same page.
                        pageIndex++;
                    }
                }

                @Override
                public void onFinished() {
                    if (needShowDialog) {
                        dismissLoadingDialog();
                    }
                    // Stops the pull indicator whether or not the result was applied.
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

}
