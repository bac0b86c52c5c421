/*
 * Shows a paged list of goods orders filtered by the status argument. Pull-to-refresh calls
 * firstGetData, which resets page to 1; load-more calls getData with the current page. Each
 * accepted response adds a batch of MallOrderDetailBO rows and advances page. A response is used
 * only if page has not changed since its request went out. Tapping a row opens the order detail
 * for that row's orderNo.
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
import com.selrinix.activity.GoodsOrderDetailActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MallOrderDetailBO;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

public class GoodsOrderTabFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    CustomRecyclerView zxRecyclerView;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;

    /**
     * The next page to request, starting at 1. It advances only when a response is accepted.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    String status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.serviceallfragment;
    }

    @Override
    public void initData() {
        initList();
    }

    private void initList() {
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                firstGetData();
            }
        }, false);
        zxRecyclerView.initListLayout(1, true, getResources().getColor(R.color.losefocus));
        // The row object is cast to MallOrderDetailBO, which matches the rows added in getData.
        zxRecyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                MallOrderDetailBO mallOrderDetailBO = (MallOrderDetailBO) adapter.getItemObject(position);
                GoodsOrderDetailActivity.show(getContext(), mallOrderDetailBO.orderNo);
            }
        });

        // Load-more requests whatever page currently holds, without a loading dialog.
        zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                getData(false);
            }
        });

        firstGetData();
    }

    public void firstGetData() {
        // Resetting page makes the next accepted response clear the list instead of appending to
        // it.
        page = 1;

        getData(false);
    }

    public void getData(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // Stops the pull spinner here, because onFinished does not run when no request is
            // made.
            listPullLayout.refreshComplete();
            return;
        }
        if (needDialog) {
            showLoadingDialog();
        }
        final int requestPage = page;
        HttpHelper.httpPost(HttpHelper.postRequestParams_MallOrderQuery(status, String.valueOf(page), String.valueOf(pageSize)), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO data) {
                // Example: page 2 is loading when the user refreshes. page drops to 1, so the
                // page-2 reply fails requestPage == page and is dropped instead of mixing into the
                // fresh list.
                if (ResultHelper.isValid(data) && requestPage == page) {

                    List<MallOrderDetailBO> list = ResultHelper.gsonToList(data.result, MallOrderDetailBO.class);

                    // The first page clears old rows and chooses between the empty view and the
                    // content view; later pages only append.
                    if (page == 1) {
                        zxRecyclerView.clearItemViews();
                        ViewContainer.showEmptyOrContent(contentLayout, list);
                    }

                    zxRecyclerView.addItemViews(R.layout.goodsorder_item, list, pageSize);
                    zxRecyclerView.notifyDataSetChanged();
                    // Example: after page 1 succeeds, page becomes 2, which is the page the next
                    // load-more asks for.
                    page++;
                }
            }

            @Override
            public void onFinished() {
                if (needDialog) {
                    dismissLoadingDialog();
                }
                listPullLayout.refreshComplete();
            }
        });
    }
}
