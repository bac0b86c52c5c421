/*
 * Shows one page-by-page, pull-to-refresh list of the user's orders, filtered by the status string
 * passed in through `show`. `initView` reads that status and picks the title and empty-state view.
 * It then wires refresh, load-more and item clicks, and starts the first load. Every load goes
 * through `loadOrders`, which shares `pageIndex` with all the triggers: refresh and
 * `FreshMineOrderEvent` reset it to 1, and load-more leaves it alone. Each accepted response adds
 * rows using a layout chosen by status and moves `pageIndex` on by one.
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

public class MineWaitPayOrderActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;

    /**
     * Next page number to request, starting at 1; it only increases after a response for that same
     * page has been applied.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    public OrderHelper mOrderHelper;
    private String status ;

    /**
     * `status` must not be null, because `initView` calls `equals` on it. The recognised values
     * are ALL, WAIT_PAY, WAIT_RATE and WAIT_USE.
     */
    public static void show(Context context,String status) {
        Intent intent = new Intent(context, MineWaitPayOrderActivity.class);
        // If this activity is already in the task, the activities above it are cleared instead of
        // another copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.mineorderactivity);
        super.onCreate(savedInstanceState);
        // Registering lets `onEventMainThread` receive `FreshMineOrderEvent` on the UI thread.
        EventBusManager.register(this);
        initView();
    }

    /**
     * Reloads from the first page without the loading dialog, so the list starts again rather than
     * appending.
     */
    public void onEventMainThread(FreshMineOrderEvent event) {
        pageIndex = 1;
        loadOrders(false);
    }

    private void initView() {
        status = getIntent().getStringExtra("status");
        // Any status outside the four handled here leaves the title and the empty view as the
        // layout defines them.
        if(status.equals("ALL")){
            top.setTitleText(getString(R.string.order_all));
            contentLayout.valueEmptyView(R.drawable.empty_order, getString(R.string.empty_order));
        }else if(status.equals("WAIT_PAY")){
            top.setTitleText(getString(R.string.order_waitpay));
            contentLayout.valueEmptyView(R.drawable.empty_order, getString(R.string.empty_order));
        }else if(status.equals("WAIT_RATE")){
            top.setTitleText(getString(R.string.order_dpj));
            contentLayout.valueEmptyView(R.drawable.empty_order, getString(R.string.empty_order));
        }else if(status.equals("WAIT_USE")){
            top.setTitleText(getString(R.string.order_canuse));
            contentLayout.valueEmptyView(R.drawable.empty_service, getString(R.string.empty_service));
        }


        mOrderHelper = new OrderHelper(this);
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadOrders(false);
            }
        }, false);

        recyclerView.initListLayout(1, true, getResources().getColor(R.color.white));
        recyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                OrderListV2DTO orderlist = (OrderListV2DTO) adapter.getItemObject(position);
                // Service orders are routed to the service detail only in WAIT_USE or WAIT_RATE.
                // In ALL or WAIT_PAY, and for any other type, the order detail opens by order
                // number.
                if((orderlist.type.equals("SERVICE") && status.equals("WAIT_USE"))||(orderlist.type.equals("SERVICE") && status.equals("WAIT_RATE"))){
                    ServiceDetailActivity.show(MineWaitPayOrderActivity.this,  orderlist.serviceId+"", orderlist.shopId+"");
                }else{
                    OrderDetailActivity.show(MineWaitPayOrderActivity.this,  orderlist.orderNo);
                }
            }
        });
        recyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // Does not reset `pageIndex`, so this requests the page after the last one
                // accepted.
                loadOrders(false);
            }
        });
        // Only this first load shows the blocking dialog; refresh, load-more and the event load
        // quietly.
        loadOrders(true);
    }

    private void loadOrders(final boolean isShowloading) {
        // With no network no request is made. The refresh spinner is stopped here because
        // `onFinished` will never run.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
            return;
        }
        if (isShowloading) {
            showLoadingDialog();
        }
        // Records which page this request is for. If a refresh resets `pageIndex` while, say, page
        // 3 is loading, then 3 != 1 and that late response is dropped instead of being appended.
        final int requestPage = pageIndex;
        HttpHelper.httpPost(HttpHelper.getRequestParams_OrderQuery(status,String.valueOf(pageIndex),String.valueOf(pageSize)), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO) && requestPage == pageIndex) {
                    List<OrderListV2DTO> list = ResultHelper.gsonToList(resultDTO.result, OrderListV2DTO.class);
                    // A first-page result replaces every existing row and switches between the
                    // empty view and the content.
                    if (pageIndex == 1) {
                        recyclerView.clearItemViews();
                        ViewContainer.showEmptyOrContent(contentLayout, list);
                    }
                    // The row layout depends on status. For an unrecognised status no rows are
                    // added, yet `pageIndex` still advances.
                    if(status.equals("ALL")||status.equals("WAIT_PAY")){
                        recyclerView.addItemViews(R.layout.minewaitpayorder_item, list, pageSize);
                    }else if(status.equals("WAIT_USE")||status.equals("WAIT_RATE")){
                        recyclerView.addItemViews(R.layout.minecanuseorder_item, list, pageSize);
                    }
                    recyclerView.notifyDataSetChanged();
                    pageIndex++;
                }
            }

            @Override
            public void onFinished() {
                // Stops the pull indicator, and dismisses the dialog only if this call opened it.
                listPullLayout.refreshComplete();
                if (isShowloading) {
                    dismissLoadingDialog();
                }
            }
        });
    }
}
