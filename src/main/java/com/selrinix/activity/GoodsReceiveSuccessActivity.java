/*
 * Shows the goods-received result screen for one order and decides where the user goes next. show
 * starts it with the order number in the "OrderNo" extra, and initData reads that back into
 * orderNo. The title's back icon and the hardware back key both call popToOrderActivity. The home
 * button clears activities and posts a tab change; the detail button opens the order detail before
 * clearing.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.ChangeMainTabEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.ActivityManager;

public class GoodsReceiveSuccessActivity extends BaseActivity {
    String orderNo;
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.backhome_bt)
    Button mBackhomeBt;
    @BindView(R.id.lookdetail_bt)
    Button mLookdetailBt;

    public static void show(Context context, String orderNo) {
        Intent intent = new Intent(context, GoodsReceiveSuccessActivity.class);
        intent.putExtra("OrderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.goodsreceivesuccessactivity);
        // Binding must follow setContentView, because ButterKnife looks up the views in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // orderNo stays null when the activity was started without the extra, and it is then
        // passed to GoodsOrderDetailActivity.show unchanged.
        orderNo = getIntent().getStringExtra("OrderNo");
    }

    @OnClick({R.id.title_left_iv, R.id.backhome_bt, R.id.lookdetail_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_iv:
                popToOrderActivity();
                break;
            case R.id.backhome_bt:
                ActivityManager.popAllActivity(); //pop所有界面
                finish();
                EventBusManager.postEvent(new ChangeMainTabEvent(1)); // 发送通知，切换主界面的标签
                break;
            case R.id.lookdetail_bt:
                // The detail screen is started before popAllActivityExceptOne runs with
                // GoodsOrderActivity and before this activity finishes.
                GoodsOrderDetailActivity.show(this, orderNo);
                ActivityManager.popAllActivityExceptOne(GoodsOrderActivity.class);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getRepeatCount() == 0 limits this to the first key-down of a press, so holding back does
        // not repeat it. The event still goes on to super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            popToOrderActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void popToOrderActivity() {
        ActivityManager.popAllActivityExceptOne(GoodsOrderActivity.class);
        finish();
    }
}
