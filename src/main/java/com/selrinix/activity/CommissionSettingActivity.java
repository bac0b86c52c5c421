/*
 * Loads the commission brands from the server, fills in the levels already saved in the current
 * user's distribution info, and shows them in a list. initData reads that info, shows the submit
 * bar only for admins, and starts loadCommissionBrandList; the adapter is built in that request's
 * callback. The activity is the item-click listener for both the brand list and the member-name
 * dialog, so onItemClick tells them apart by view id. Tapping the member-name header loads names
 * into a dialog, and the chosen name is written back into that header, whose text is later sent
 * with the submission.
 */
package com.selrinix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.rx.RxView;
import com.selrinix.util.DialogUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.UserUtils;
import com.selrinix.xsw_adapter.CommissionSettingRecyclerAdapter;
import com.selrinix.xsw_adapter.MemberNameRecyclerAdapter;
import com.selrinix.xsw_bean.CommissionSettingBean;
import com.selrinix.xsw_bean.DistributeInfoBean;

import java.util.List;

/**
 * 佣金设置
 */
public class CommissionSettingActivity extends XswBaseActivity {

    @BindView(R.id.top)
    CommonTitle top;

    @BindView(R.id.rv_commission_setting)
    XswBaseRecyclerView mRecyclerView;

    @BindView(R.id.rl_agency_commission_setting_submit)
    View rl_agency_commission_setting_submit;

    /**
     * Built only after a valid brand list loads; clicks on its rows reach onItemClick.
     */
    private CommissionSettingRecyclerAdapter mAdapter;
    private MemberNameRecyclerAdapter mMemberNameAdapter;

    /**
     * Member-name picker; a new dialog replaces this one on each successful showMemberNameDialog,
     * and it is dismissed once a name is picked.
     */
    private Dialog mDialog;

    private DistributeInfoBean mDistributeInfoBean;
    /**
     * Server brand list with the saved levels merged in; stays null until a load parses, and
     * onClick skips submitting while it is null.
     */
    private List<CommissionSettingBean> mList;
    private List<String> mBrandList;

    /**
     * Header TextView last tapped; null until the first tap, in which case submitCommission sends
     * partnerAlias instead.
     */
    private TextView tv_member_name;
    private boolean isAdmin;

    @Override
    protected int setResId() {
        return R.layout.activity_agency_commission_setting;
    }

    @Override
    protected void initData() {
        mDistributeInfoBean = UserUtils.getDistributeInfo();
        // The literal is on the left so a null agencyAccountType gives false instead of throwing;
        // the match is case-sensitive and needs mDistributeInfoBean itself to be non-null.
        isAdmin = "ADMIN".equals(mDistributeInfoBean.agencyAccountType);

        if (isAdmin) {
            rl_agency_commission_setting_submit.setVisibility(View.VISIBLE);
        } else {
            rl_agency_commission_setting_submit.setVisibility(View.GONE);
        }
        loadCommissionBrandList();
    }

    /**
     * Posts the brand-list request; on a valid reply it parses the brands, parses the saved
     * commission JSON if there is one, and copies each saved entry's commission onto the brand
     * whose id equals its brandId. Example: brand id 7 and a saved entry with brandId 7 and
     * commission X leave brand 7 with levelCommissions X; brands with no saved match keep the
     * server's value.
     */
    private void loadCommissionBrandList() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_SettingCommissionBrandList(), new ResultDTOCallback<ResultDTO>() {
                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if (ResultHelper.isValid(resultDTO)) {
                            mList = ResultHelper.gsonToList(resultDTO.result, CommissionSettingBean.class);
                            List<CommissionSettingBean> commissionList = null;
                            String commission = mDistributeInfoBean.commission;
                            // An empty saved commission leaves commissionList null, so no brand is
                            // overwritten.
                            if (!TextUtils.isEmpty(commission)) {
                                commissionList = ResultHelper.gsonToList(commission, CommissionSettingBean.class);
                            }

                            if (mList != null) {
                                for (int i = 0; i < mList.size(); i++) {
                                    CommissionSettingBean CommissionSettingBean = mList.get(i);
                                    if (commissionList != null) {
                                        for (int j = 0; j < commissionList.size(); j++) {
                                            CommissionSettingBean reCommissionSettingBean = commissionList.get(j);
                                            // The inner loop does not stop at a match, so if two
                                            // saved entries share a brandId the later one wins.
                                            if (CommissionSettingBean.id == reCommissionSettingBean.brandId) {
                                                CommissionSettingBean.levelCommissions = reCommissionSettingBean.commission;
                                            }
                                        }
                                    }
                                }

                                // Created only when the reply parsed to a non-null list; otherwise
                                // the recycler gets no adapter.
                                mAdapter = new CommissionSettingRecyclerAdapter(CommissionSettingActivity.this, mList);
                                mAdapter.setOnItemClickListener(CommissionSettingActivity.this);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFinished() {
                        dismissLoadingDialog();
                    }
                }
        );
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Cancel and submit taps are routed to onClick through RxView.
        RxView.registerClick(this, findViewById(R.id.tv_agency_commission_setting_cancel), findViewById(R.id.tv_agency_commission_setting_submit));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_agency_commission_setting_cancel:
                onBackPressed();
                break;
            case R.id.tv_agency_commission_setting_submit:
                // Ignores submit until the brand list has loaded.
                if (mList != null) {
                    submitCommission();
                }
                break;
        }
    }

    private void submitCommission() {
        // The whole list goes out in its toString form, with the member name from the tapped
        // header or, if none was tapped, the user's partnerAlias.
        HttpHelper.httpPost(HttpHelper.getRequestParams_SetCommission(mList.toString(), tv_member_name != null ? tv_member_name.getText().toString() : mDistributeInfoBean.partnerAlias),
                new ResultDTOCallback<ResultDTO>() {
                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if (ResultHelper.isValid(resultDTO)) {
                            // On success the shared success screen opens with the commission type,
                            // and finish keeps back from returning here.
                            Intent intent = new Intent(CommissionSettingActivity.this, SuccessActivity.class);
                            intent.putExtra("type", SuccessActivity.TYPE_SETTING_COMMISSION);
                            startActivity(intent);
                            finish();
                        }
                        dismissLoadingDialog();
                    }
                    @Override
                    public void onFinished() {
                        dismissLoadingDialog();
                    }
                }
        );
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        switch (view.getId()) {
            case R.id.tv_commission_setting_header_member_name:
                // Kept so the name picked in the dialog can be written back into this header.
                tv_member_name = (TextView) view;
                showMemberNameDialog();
                break;
            // A dialog row: close the dialog, then copy the row's text into the remembered header.
            // tv_member_name is set here because the dialog is only opened from the header case
            // above.
            case R.id.tv_service_dialog_item_name:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                tv_member_name.setText(((TextView) view).getText().toString());
                break;
        }
    }

    /**
     * Fetches the names again on every call and builds a new dialog whose rows report clicks to
     * onItemClick. Nothing is shown if the reply is invalid or does not parse, and this callback
     * dismisses no loading dialog.
     */
    private void showMemberNameDialog() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_Member_Name(), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    mBrandList = ResultHelper.gsonToList(resultDTO.result, String.class);

                    if(mBrandList != null){
                        // 设置dialog界面
                        View view = View.inflate(CommissionSettingActivity.this, R.layout.center_service_dialog, null);
                        XswBaseRecyclerView recyclerView = view.findViewById(R.id.rv_service_dialog);
                        mMemberNameAdapter = new MemberNameRecyclerAdapter(CommissionSettingActivity.this, mBrandList);
                        mMemberNameAdapter.setOnItemClickListener(CommissionSettingActivity.this);
                        recyclerView.setAdapter(mMemberNameAdapter);

                        mDialog = DialogUtils.initCenterDialog(view, CommissionSettingActivity.this);
                        mDialog.show();
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
