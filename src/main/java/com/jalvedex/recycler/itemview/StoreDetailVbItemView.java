/*
 * Recycler row that shows a label and, when tapped, opens the screen that matches the bound item's
 * operation type. Each bind reads the Boperation inside the RecyclerInfo, puts its name on the
 * TextView and installs a new click listener for that item. The listener either starts an
 * activity, passing the shop or service ids where the target needs them, or posts a tab-change
 * event for a subscriber to handle. A type that matches none of the branches makes the tap do
 * nothing. initView() must bind lookmorePjTv before any bind call.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.InformationActivity;
import com.selrinix.activity.MessageActivity;
import com.selrinix.activity.NewsActivity;
import com.selrinix.activity.PjListActivity;
import com.selrinix.activity.StoreServiceActivity;
import com.selrinix.activity.ZjActivity;
import com.selrinix.data.Boperation;
import com.selrinix.event.ChangeMainTabEvent;
import com.selrinix.event.EventBusManager;

public class StoreDetailVbItemView extends CustomRecyclerItemView {

    @BindView(R.id.lookmore_pj_tv)
    TextView lookmorePjTv;


    public StoreDetailVbItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object obj) {
        LayoutInflater lf = LayoutInflater.from(getContext());
        lf.inflate(R.layout.vbpj, null);
        // The adapter must pass a RecyclerInfo that wraps a Boperation; any other type throws
        // ClassCastException.
        RecyclerInfo recyclerInfo = (RecyclerInfo) obj;
        // Declared final so the click listener captures this item; because the listener is
        // replaced on every bind, a recycled row acts on its current item, not an earlier one.
        final Boperation boperation = (Boperation) recyclerInfo.getObject();
        lookmorePjTv.setText(boperation.name);
        lookmorePjTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boperation.type == Boperation.TYPE_PJ) {
                    // The review list needs both ids from the item, serviceId and shopId.
                    PjListActivity.show(getContext(), boperation.serviceId, boperation.shopId);
                } else if (boperation.type == Boperation.TYPE_SERVICEFRAGMENT) {
                    //选择服务标签
                    ChangeMainTabEvent event = new ChangeMainTabEvent(2);
                    // This opens no screen; it posts an event with tab index 2 through the event
                    // bus, and a subscriber is expected to switch the main tab.
                    EventBusManager.postEvent(event);
                } else if (boperation.type == Boperation.TYPE_SERVICEACTIVITY) {
                    //查看商品列表
                    StoreServiceActivity.showShopService(getContext(), boperation.shopId);
                } else if (boperation.type == Boperation.TYPE_EXPERT) {
                    // The expert and information screens take only a context, so no item data is
                    // passed on.
                    ZjActivity.show(getContext());
                } else if (boperation.type == Boperation.TYPE_INFORMATION) {
                    InformationActivity.show(getContext());
                } else if (boperation.type == Boperation.TYPE_CARENOTICE) {
                    //车况提醒
                    MessageActivity.show(getContext(), 1);
                } else if (boperation.type == Boperation.TYPE_RECOMMENDGOODS) {
                    //推荐服务
                    ChangeMainTabEvent event = new ChangeMainTabEvent(1);
                    // Uses the same event as the service branch above, but with tab index 1.
                    EventBusManager.postEvent(event);

                } else if (boperation.type == Boperation.TYPE_NEWS) {
                    //最新消息
                    NewsActivity.show(getContext());
                }
            }
        });
    }


}
