/*
 * Shows a paged headline list with pull-to-refresh and load-more. initData runs initViews, which
 * wires refresh to firstGetData, load-more to getData and item clicks to the web page of that
 * item, then loads the first page. pageNo is the shared cursor: firstGetData resets it to 1, and
 * each accepted response appends its items and advances it. A response is accepted only if pageNo
 * has not changed since the request was sent.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.InformationDTO;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import org.xutils.http.RequestParams;

import java.util.List;

/**
 * 头条界面
 */
public class HeadLineFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    CustomRecyclerView zxRecyclerView;

    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;

    @BindView(R.id.content_layout)
    ViewContainer contentLayout;

    /**
     * Number of the next page to request; it starts at 1 and only moves forward on an accepted
     * response.
     */
    private int pageNo = 1;

    private int pageSize = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int onCreateView() {
        return R.layout.serviceallfragment;
    }

    @Override
    public void initData() {
        initViews();
    }

    private void initViews() {
        listPullLayout.setLastUpdateTimeRelateObject(this);

        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {

            @Override
            public void onRefresh() {
                firstGetData();
            }

        }, false);

        zxRecyclerView.initListLayout(LinearLayoutManager.VERTICAL,
                true, getResources().getColor(R.color.losefocus));

        zxRecyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final CustomRecyclerAdapter adapter, int position) {
                final InformationDTO informationDTO = (InformationDTO) adapter.getItemObject(position);
                WebBridgeActivity.showZx(getActivity(), informationDTO);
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
        pageNo = 1;
        // Refresh and first load pass false, so no loading dialog is shown; the pull layout is the
        // only progress sign.
        getData(false);
    }

    public void getData(final boolean needDialog) {
        // When offline, the refresh spinner is stopped and no request is made, so pageNo stays
        // where it was.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
            return;
        }
        if (needDialog) {
            showLoadingDialog();
        }

        RequestParams requestParams = HttpHelper.getRequestParams_Mall_lines(String.valueOf(pageNo), String.valueOf(pageSize), "MALL");

        // The page is captured so a late reply can be checked. For example, load-more asks for
        // page 3 and the user then refreshes, setting pageNo to 1. The page-3 reply then has
        // requestPage 3 ≠ 1 and is dropped.
        final int requestPage = pageNo;
        HttpHelper.httpPost(requestParams, new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO) && requestPage == pageNo) {
                    List<InformationDTO> lstInformationDTO = ResultHelper.gsonToList(resultDTO.result, InformationDTO.class);
                    // Only the first page clears old items and switches between the empty view and
                    // the content.
                    if (pageNo == 1) {
                        zxRecyclerView.clearItemViews();
                        ViewContainer.showEmptyOrContent(contentLayout, lstInformationDTO);
                    }
                    zxRecyclerView.addItemViews(R.layout.headline_item, lstInformationDTO, pageSize);
                    zxRecyclerView.notifyDataSetChanged();
                    // pageNo advances only here, so a failed or dropped reply leaves the same page
                    // to be asked for again.
                    pageNo++;
                }

            }
            @Override
            public void onFinished() {
                if(needDialog){
                    dismissLoadingDialog();
                }
                // The spinner is stopped in onFinished, so it ends whether the request succeeded
                // or not.
                listPullLayout.refreshComplete();
            }
        });
    }
}
