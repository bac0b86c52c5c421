/*
 * Shows the receipt for a paid order and routes the user onward. show packs an OrderToPayInfoDTO
 * into the Intent. onCreate binds the views, then hideLoadingDialog reads that order back and
 * fills the text fields. onClick reuses the same order object to dial the seller, and each of the
 * other two buttons finishes the screen after switching elsewhere.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.selrinix.util.DateHelper;
import com.selrinix.util.IntentManager;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.result_iv)
    ImageView resultIv;
    @BindView(R.id.pay_orderno_tv)
    TextView payOrdernoTv;
    @BindView(R.id.pay_committime_tv)
    TextView payCommittimeTv;
    @BindView(R.id.pay_payway_tv)
    TextView payPaywayTv;
    @BindView(R.id.pay_paysum_tv)
    TextView payPaysumTv;
    @BindView(R.id.pay_contactmerchant_tv)
    TextView payContactmerchantTv;
    @BindView(R.id.result_lay)
    LinearLayout resultLay;
    @BindView(R.id.use_bt)
    Button useBt;
    @BindView(R.id.towalk_tv)
    TextView towalkTv;
    @BindView(R.id.pay_contactmerchant_lay)
    RelativeLayout payContactmerchantLay;

        /**
         * Set only by hideLoadingDialog and read again by onClick, so it must be filled before any
         * click arrives.
         */
        OrderToPayInfoDTO order;
    public static void show(Context context, OrderToPayInfoDTO order){
        Intent intent=new Intent(context, PaySuccessActivity.class);
        intent.putExtra("OrderToPayInfoDTO",order);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the base onCreate and before hideLoadingDialog, because
        // hideLoadingDialog writes into them.
        super.setContentView(R.layout.paysuccessactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        this.hideLoadingDialog();

    }

    private void hideLoadingDialog() {
        // Reads back the extra under the same key that show writes; if the screen is started
        // without it, order is null and the following lines throw.
        order= (OrderToPayInfoDTO) this.getIntent().getSerializableExtra("OrderToPayInfoDTO");
        payOrdernoTv.setText(order.order_id);
        payPaysumTv.setText(order.goods_price);
        payCommittimeTv.setText(DateHelper.getTextByLong(order.createTime,"yyyy-MM-dd HH:mm:ss"));
        // The payment method always shows the alipay string, whatever the order holds.
        payPaywayTv.setText(getString(R.string.alipay));
        payContactmerchantTv.setText(order.sellerTel);
    }


    @OnClick({R.id.pay_contactmerchant_lay, R.id.towalk_tv, R.id.use_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_contactmerchant_lay:
                IntentManager.tel(this,order.sellerTel);
                break;
            case R.id.towalk_tv:
                // Asks the main screen, through the event bus, to switch to tab 2, then closes
                // this one.
                EventBusManager.postEvent(new ChangeMainTabEvent(2));
                this.finish();
                break;
            case R.id.use_bt:
                MineOrderActivity.show(this,"WAIT_USE");
                this.finish();
                break;
        }
    }
}
