/*
 * Shows a success message after a submission that is either a customer introduction or a
 * withdrawal, chosen by an integer "type" argument. That type also chooses which record screen the
 * "records" button opens. Either button starts an activity and then finishes the host activity.
 */
package com.selrinix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.R;
import com.selrinix.activity.IntroduceCustomerListActivity;
import com.selrinix.activity.MyCommissionActivity;
import com.selrinix.activity.SuccessActivity;
import com.selrinix.activity.WithdrawalsRecordActivity;
import com.selrinix.rx.RxView;

/**
 * 提交成功后
 */

public class SubmitSuccessFragment extends XswBaseFragment {

    /**
     * Filled in by the generated view binder before initFragmentData reads or writes it.
     */
    @BindView(R.id.tv_submit_success_hint)
    TextView tv_submit_success_hint;

    //类型->  0:介绍 其他: 提现
    private int type;

    @Override
    protected int initResId() {
        return R.layout.fragment_submit_success;
    }

    @Override
    public void initFragmentData() {
        // getArguments() must be non-null. If the "type" key is absent, Bundle.getInt returns 0.
        type = getArguments().getInt("type");
        // Any value other than TYPE_INTRODUCE_CUSTOMERS falls into the withdrawal branch.
        if (type == SuccessActivity.TYPE_INTRODUCE_CUSTOMERS)
            tv_submit_success_hint.setText(R.string.introduce_customers_hint);
        else
            tv_submit_success_hint.setText(R.string.withdrawal_hint);
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        RxView.registerClick(this, view.findViewById(R.id.tv_submit_success_return));
        RxView.registerClick(this, view.findViewById(R.id.tv_submit_success_records));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Stays null for ids outside the two cases. The overridden startActivity skips a null
        // intent, but finish() below still runs.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_submit_success_records://记录
                if (type == SuccessActivity.TYPE_INTRODUCE_CUSTOMERS)
                    intent = new Intent(getActivity(), IntroduceCustomerListActivity.class);
                else
                    intent = new Intent(getActivity(), WithdrawalsRecordActivity.class);
                break;
            case R.id.tv_submit_success_return://返回
                intent = new Intent(getActivity(), MyCommissionActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
        // Closes the host activity for every click handled here.
        getActivity().finish();
    }
}
