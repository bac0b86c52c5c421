/*
 * Lists the user's member cards ten per page in a pull-to-refresh recycler list, and opens card
 * details by id when a row is tapped. Refresh, load-more and the first load all go through
 * loadCards, which shares pageIndex with them: a refresh resets it to 1, and each accepted
 * response appends rows and advances it.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MemberCardListDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

/**
 * 我的卡
 */
public class MyCardActivity extends BaseActivity
{
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    /**
     * Next page to request, starting at 1. It is reset by refresh and incremented only after an
     * accepted response.
     */
    private int pageIndex = 1;
    /**
     * Rows per request, sent as a string.
     */
    private int pageSize = 10;

    public static void show(Context context)
    {
        context.startActivity(new Intent(context, MyCardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before super.onCreate so the views used in initViews are in place.
        setContentView(R.layout.mycardactivity);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews()
    {
        // The card empty view is configured once and shown by showEmptyOrContent when page 1 comes
        // back empty.
        contentLayout.valueEmptyView(R.drawable.empty_card, getString(R.string.empty_card));
        listPullLayout.setLastUpdateTimeRelateObject(this);
        // Pull-to-refresh restarts paging at page 1 without a dialog. The list is cleared only
        // when the page-1 reply arrives.
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener()
        {
            @Override
            public void onRefresh()
            {
                pageIndex = 1;
                loadCards(false);
            }
        }, false);
        recyclerView.initListLayout(1, true, getResources().getColor(R.color.transparent));
        recyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position)
            {
                MemberCardListDTO member = (MemberCardListDTO) adapter.getItemObject(position);
                // The card id is passed as a string to the details screen.
                CardDetailActivity.show(MyCardActivity.this, member.id + "");
            }
        });
        // Load-more requests the current pageIndex, one past the last accepted page.
        recyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener()
        {
            @Override
            public void onLoad()
            {
                loadCards(false);
            }
        });
        // Only this first load shows the loading dialog.
        loadCards(true);
    }

    /**
     * Requests page pageIndex of member cards and appends it. Without a network it shows a toast,
     * stops the spinner and returns with pageIndex unchanged.
     */
    private void loadCards(final boolean showLoading)
    {
        Context context = YzjApplication.mInstance;

        if (!NetWorkUtil.isNetworkAvailable(context))
        {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
            return;
        }
        if (showLoading)
        {
            showLoadingDialog();
        }
        // Snapshot of the requested page. A reply whose page no longer matches pageIndex is
        // dropped. Example: after a refresh sets pageIndex to 1, a late page-3 reply fails the
        // check and is ignored.
        final int requestPage = pageIndex;
        HttpHelper.httpPost(HttpHelper.getRequestParams_MemberCardList(String.valueOf(pageIndex), String.valueOf(pageSize)), new ResultDTOCallback()
        {
            @Override
            public void onSuccess(ResultDTO dto)
            {
                if (ResultHelper.isValid(dto) && requestPage == pageIndex)
                {
                    List<MemberCardListDTO> itemViews = ResultHelper.gsonToList(dto.result, MemberCardListDTO.class);
                    //初始化会员卡list
                    if (pageIndex == 1)
                    {
                        recyclerView.clearItemViews();  //清除所有自定义
                        // Only page 1 decides between the empty view and the content, so an empty
                        // later page leaves existing cards visible.
                        ViewContainer.showEmptyOrContent(contentLayout, itemViews);
                    }
                    recyclerView.addItemViews(R.layout.membercard_item, itemViews, 10);
                    recyclerView.notifyDataSetChanged();
                    // Advanced only for a valid, current reply, so the next load after an invalid
                    // reply asks for the same page again.
                    pageIndex++;
                }
            }

            @Override
            public void onFinished()
            {
                // Stops the pull spinner and closes the dialog only when this call opened it.
                listPullLayout.refreshComplete();
                if (showLoading)
                {
                    dismissLoadingDialog();
                }
            }
        });
    }
}
