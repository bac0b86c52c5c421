/*
 * Lists the user's orders for one status (ALL, WAIT_PAY, WAIT_RATE or WAIT_USE), fetching ten per
 * page over HTTP into a pull-to-refresh recycler list. initViews picks the title and empty view
 * from the status, wires refresh, load-more and item clicks, then loads page one behind a dialog.
 * loadOrders shares pageIndex with those listeners and with the FreshMineOrderEvent handler: a
 * refresh resets it to 1, and each accepted response appends rows and advances it.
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
import com.selrinix.data.OrderListV2DTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshMineOrderEvent;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.OrderHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

/**
 * 订单类型
 */
public class MineOrderActivity extends BaseActivity
{
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    public OrderHelper mOrderHelper;
    /**
     * Order status from the intent. It chooses the title, empty view, row layout and click target,
     * and is sent with every request.
     */
    private String status;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh or event and incremented
     * only after an accepted response.
     */
    private int pageIndex = 1;
    /**
     * Rows per request, sent as a string in the query.
     */
    private int pageSize = 10;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this screen is already in the task, the activities above it
     * are closed instead of a new copy being stacked over them.
     */
    public static void show(Context context, String status)
    {
        Intent intent = new Intent(context, MineOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.mineorderactivity);
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive FreshMineOrderEvent posts on the main
        // thread.
        EventBusManager.register(this);
        initViews();
    }

    /**
     * Reloads from page one without the dialog, the same path as pull-to-refresh.
     */
    public void onEventMainThread(FreshMineOrderEvent event)
    {
        pageIndex = 1;
        loadOrders(false);
    }

    private void initViews()
    {
        status = getIntent().getStringExtra("status");
        // Each known status sets its own title. WAIT_USE gets the service empty view and the other
        // three get the order one, while an unknown status sets neither.
        if (status.equals("ALL"))
        {
            top.setTitleText(getString(R.string.service_order_all));
            contentLayout.valueEmptyView(R.drawable.empty_order, getString(R.string.empty_order));
        } else if (status.equals("WAIT_PAY"))
        {
            top.setTitleText(getString(R.string.order_waitpay));
            contentLayout.valueEmptyView(R.drawable.empty_order, getString(R.string.empty_order));
        } else if (status.equals("WAIT_RATE"))
        {
            top.setTitleText(getString(R.string.order_dpj));
            contentLayout.valueEmptyView(R.drawable.empty_order, getString(R.string.empty_order));
        } else if (status.equals("WAIT_USE"))
        {
            top.setTitleText(getString(R.string.order_canuse));
            contentLayout.valueEmptyView(R.drawable.empty_service, getString(R.string.empty_service));
        }
        mOrderHelper = new OrderHelper(this);
        listPullLayout.setLastUpdateTimeRelateObject(this);
        // Pull-to-refresh restarts paging at page 1 without a dialog. The list is only cleared
        // once the page-1 response arrives.
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener()
        {
            @Override
            public void onRefresh()
            {
                pageIndex = 1;
                loadOrders(false);
            }
        }, false);
        recyclerView.initListLayout(1, true, getResources().getColor(R.color.white));
        recyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position)
            {
                OrderListV2DTO orderListV2DTO = (OrderListV2DTO) adapter.getItemObject(position);
                // Service orders in the WAIT_USE or WAIT_RATE lists open service details, with the
                // service and shop ids converted to strings. Every other row, including service
                // orders under ALL or WAIT_PAY, opens order details by order number.
                if (orderListV2DTO.type.equals("SERVICE") && status.equals("WAIT_USE"))
                {
                    ServiceDetailActivity.show(MineOrderActivity.this, orderListV2DTO.serviceId + "", orderListV2DTO.shopId + "");
                } else if (orderListV2DTO.type.equals("SERVICE") && status.equals("WAIT_RATE"))
                {
                    ServiceDetailActivity.show(MineOrderActivity.this, orderListV2DTO.serviceId + "", orderListV2DTO.shopId + "");
                } else
                {
                    OrderDetailActivity.show(MineOrderActivity.this, orderListV2DTO.orderNo);
                }

            }
        });
        // Load-more asks for the current pageIndex, which already points one past the last
        // accepted page.
        recyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener()
        {
            @Override
            public void onLoad()
            {
                loadOrders(false);
            }
        });
        // Only this first load shows the blocking loading dialog.
        loadOrders(true);
    }

    /**
     * Requests page pageIndex for the current status and appends the result. Without a network it
     * shows a toast, stops the refresh spinner and returns, leaving pageIndex unchanged.
     */
    private void loadOrders(final boolean showLoading)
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
        // Snapshot of the page being asked for, so a stale reply can be dropped. Example: page 2
        // is in flight when the user refreshes, so pageIndex becomes 1. The late page-2 reply then
        // fails requestPage == pageIndex and is ignored, while the page-1 reply clears and refills
        // the list.
        final int requestPage = pageIndex;
        HttpHelper.httpPost(HttpHelper.getRequestParams_OrderQuery(status, String.valueOf(pageIndex), String.valueOf(pageSize)), new ResultDTOCallback()
        {
            @Override
            public void onSuccess(ResultDTO dto)
            {
                if (ResultHelper.isValid(dto) && requestPage == pageIndex)
                {
                    List<OrderListV2DTO> itemViews = ResultHelper.gsonToList(dto.result, OrderListV2DTO.class);
                    //初始化订单list
                    if (pageIndex == 1)
                    {
                        recyclerView.clearItemViews();  //清除所有自定义
                        // Empty-versus-content is decided from page 1 only, so an empty later page
                        // leaves the current rows showing.
                        ViewContainer.showEmptyOrContent(contentLayout, itemViews);
                    }
                    // ALL and WAIT_PAY use the pending-payment row layout, and WAIT_USE and
                    // WAIT_RATE the usable-order layout. Any other status adds no rows but still
                    // advances the page.
                    if (status.equals("ALL") || status.equals("WAIT_PAY"))
                    {
                        recyclerView.addItemViews(R.layout.minewaitpayorder_item, itemViews, 10);
                    } else if (status.equals("WAIT_USE") || status.equals("WAIT_RATE"))
                        recyclerView.addItemViews(R.layout.minecanuseorder_item, itemViews, 10);
                    recyclerView.notifyDataSetChanged();
                    // Advanced only after a valid, current response, so an invalid reply leaves
                    // the next load asking for the same page.
                    pageIndex++;
                }
            }

            // Stops the pull spinner and closes the dialog only when this call opened it.
            @Override
            public void onFinished()
            {
                listPullLayout.refreshComplete();
                if (showLoading)
                {
                    dismissLoadingDialog();
                }
            }
        });
    }
}
