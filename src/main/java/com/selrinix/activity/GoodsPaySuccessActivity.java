/*
 * Shows a payment receipt built from an OrderToPayInfoDTO that show passes as a serializable
 * extra. init fills in the order id, the amount and the created time, and sets the pay method from
 * the alipay string resource whatever the DTO holds. The back-home button empties
 * ActivityManager's stack, finishes this screen and posts ChangeMainTabEvent(1). The view-detail
 * button opens GoodsOrderActivity at 0 and closes every other tracked screen. The title back icon
 * and the hardware back key both run backToOrderList.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.data.OrderToPayInfoDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.ChangeMainTabEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.ActivityManager;
import com.selrinix.util.DateHelper;

/**
 * 物品支付成功
 */
public class GoodsPaySuccessActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.result_iv)
    ImageView mResultIv;
    @BindView(R.id.pay_orderno_tv)
    TextView mPayOrdernoTv;
    @BindView(R.id.pay_paysum_tv)
    TextView mPayPaysumTv;
    @BindView(R.id.pay_committime_tv)
    TextView mPayCommittimeTv;
    @BindView(R.id.pay_payway_tv)
    TextView mPayPaywayTv;
    @BindView(R.id.result_lay)
    LinearLayout mResultLay;
    @BindView(R.id.backhome_bt)
    Button mBackhomeBt;
    @BindView(R.id.lookdetail_bt)
    Button mLookdetailBt;
    OrderToPayInfoDTO payInfo;

    /**
     * The DTO travels as a Serializable extra under the "OrderToPayInfoDTO" key, which init reads
     * back.
     */
    public static void show(Context context, OrderToPayInfoDTO payInfo) {
        Intent intent = new Intent(context, GoodsPaySuccessActivity.class);
        intent.putExtra("OrderToPayInfoDTO", payInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.goodspaysuccessactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Precondition: the screen was started through show with a non-null payInfo, because the
        // next lines read its fields directly.
        payInfo = (OrderToPayInfoDTO) getIntent().getSerializableExtra("OrderToPayInfoDTO");
        mPayOrdernoTv.setText(payInfo.order_id);
        mPayPaysumTv.setText(payInfo.goods_price);
        // DateHelper formats createTime, a long, with the given date-time pattern.
        mPayCommittimeTv.setText(DateHelper.getTextByLong(payInfo.createTime, "yyyy-MM-dd HH:mm:ss"));
        mPayPaywayTv.setText(getString(R.string.alipay));
    }

    @OnClick({R.id.backhome_bt, R.id.lookdetail_bt, R.id.title_left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backhome_bt:
                // The stack is emptied and this screen finished before the event is posted, so the
                // main screen then switches to tab 1.
                ActivityManager.popAllActivity();
                finish();
                EventBusManager.postEvent(new ChangeMainTabEvent(1));
                break;
            case R.id.lookdetail_bt:
                // The order list is started first; then every tracked screen except
                // GoodsOrderActivity is closed, and finally this one.
                GoodsOrderActivity.show(this, 0);
                ActivityManager.popAllActivityExceptOne(GoodsOrderActivity.class);
                finish();
                break;
            case R.id.title_left_iv:
                backToOrderList();
                break;
        }
    }

    /**
     * Only the first press of back, with a repeat count of 0, runs backToOrderList; the key event
     * still goes on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 重写返回按键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            backToOrderList();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps only the GoodsOrderActivity screens on ActivityManager's stack, then finishes this
     * screen.
     */
    private void backToOrderList() {
        ActivityManager.popAllActivityExceptOne(GoodsOrderActivity.class);
        finish();
    }
}
