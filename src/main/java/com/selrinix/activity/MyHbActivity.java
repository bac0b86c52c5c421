/*
 * Shows a paged list of MemberCardJournalDTO rows below a HongbaoHeader, fetched with
 * getRequestParams_CouponJournalList. pageIndex holds the next page to request. A pull refresh
 * resets it to 1, reaching the end of the list requests the current value, and each accepted
 * response increments it. Page 1 clears the list and adds either an empty-state item or a label
 * item before its rows, while later pages only append.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.HongbaoHeader;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.EmptyInfo;
import com.selrinix.data.MemberCardJournalDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

public class MyHbActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. Only an accepted response advances it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MyHbActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.mycardactivity);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        top.setTitleText(getString(R.string.mine_hongbao));
        listPullLayout.setLastUpdateTimeRelateObject(this);
        // A refresh restarts from page 1 without the loading dialog. The pull indicator is closed
        // in the request's onFinished.
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData(false);
            }
        }, false);
        recyclerView.initListLayout(1, true, getResources().getColor(R.color.transparent));
        headView = (HongbaoHeader) LayoutInflater.from(MyHbActivity.this).inflate(R.layout.hongbaoheader, recyclerView, false);
        recyclerView.setHeadView(headView);
        // Load-more uses pageIndex as it stands, so it asks for the page after the last accepted
        // one.
        recyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                loadData(false);
            }
        });

        loadData(true);
    }


    HongbaoHeader headView;


    private void loadData(final boolean showLoading) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
        } else {
            if (showLoading) {
                showLoadingDialog();
            }
            // Records which page this request asked for, so the reply can be checked against
            // pageIndex when it returns.
            final int requestPage = pageIndex;
            HttpHelper.httpPost(HttpHelper.getRequestParams_CouponJournalList(String.valueOf(pageIndex), String.valueOf(pageSize)), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    // A reply is dropped if pageIndex moved while it was in flight. For example,
                    // load-more asks for page 3 and then a pull refresh sets pageIndex to 1; the
                    // page 3 reply has requestPage 3, not 1, and is ignored. Two load-mores that
                    // both send page 2 keep only the first reply, because that reply moves
                    // pageIndex to 3.
                    if (ResultHelper.isValid(resultDTO) && requestPage == pageIndex) {
                        List<MemberCardJournalDTO> itemDatas = ResultHelper.gsonToList(resultDTO.result, MemberCardJournalDTO.class);
                        // Page 1 rebuilds the list: an empty first page shows the empty_hongbao
                        // item, and otherwise the hongbaoheader_bottommx label item heads the
                        // rows.
                        if (pageIndex == 1) {
                            recyclerView.clearItemViews();
                            if (ListUtil.isEmpty(itemDatas)) {
                                EmptyInfo emptyInfo = new EmptyInfo(R.drawable.empty_hongbao, getString(R.string.empty_hongbao));
                                recyclerView.addItemView(R.layout.empty_item, emptyInfo);
                            } else {
                                EmptyInfo emptyInfo = new EmptyInfo(-1, getString(R.string.hongbao_xfmx));
                                recyclerView.addItemView(R.layout.hongbaoheader_bottommx, emptyInfo);
                            }
                        }
                        recyclerView.addItemViews(R.layout.cardxfmx_item, itemDatas, 10);
                        recyclerView.notifyDataSetChanged();
                        // pageIndex advances even after an empty first page, so the next load-more
                        // asks for page 2.
                        pageIndex++;
                    }
                }

                @Override
                public void onFinished() {
                    // The dialog is closed only when this load opened it.
                    listPullLayout.refreshComplete();
                    if (showLoading) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

}
