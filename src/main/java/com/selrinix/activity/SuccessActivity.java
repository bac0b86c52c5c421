/*
 * Hosts one success fragment chosen by the integer "type" extra, which defaults to 0 when absent.
 * initData sets the title and passes the type to showSuccessFragment. For the first two constants
 * it builds a SubmitSuccessFragment carrying the same type, and for the third a
 * SettingSuccessFragment without arguments. It then places the fragment in
 * fl_submit_success_content.
 */
package com.selrinix.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.fragment.SettingSuccessFragment;
import com.selrinix.fragment.SubmitSuccessFragment;
import com.selrinix.fragment.XswBaseFragment;

/**
 *  用户成功提交信息的处理的Activity页面
 */

public class SuccessActivity extends XswBaseActivity {

    /**
     * 介绍客户提交成功
     */
    public static final int TYPE_INTRODUCE_CUSTOMERS = 0;

    /**
     * 申请提现成功
     */
    public static final int TYPE_CASH_WITHDRAWAL = 1;

    /**
     * 重置抽成收益 成功
     */
    public static final int TYPE_SETTING_COMMISSION = 2;

    @BindView(R.id.top)
    CommonTitle title;

    @Override
    protected int setResId() {
        return R.layout.activity_submit_success;
    }

    @Override
    protected void initData() {
        title.setTitleText("提交成功");
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        showSuccessFragment(type);
    }

    /**
     * 根据类型显示对应的成功页面
     *
     * @param type 类型
     */
    private void showSuccessFragment(int type) {

        XswBaseFragment fragment = null;

        switch (type) {
            case TYPE_INTRODUCE_CUSTOMERS:
                Bundle bundle = new Bundle();
                // Both submit cases create the same fragment class and differ only in the type
                // argument it receives.
                bundle.putInt("type", TYPE_INTRODUCE_CUSTOMERS);
                fragment = new SubmitSuccessFragment();
                fragment.setArguments(bundle);
                break;
            case TYPE_CASH_WITHDRAWAL:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", TYPE_CASH_WITHDRAWAL);
                fragment = new SubmitSuccessFragment();
                fragment.setArguments(bundle1);
                break;
            case TYPE_SETTING_COMMISSION: //重置收益成功
                fragment = new SettingSuccessFragment();
                break;
        }
        // commitAllowingStateLoss lets the replacement proceed even after the activity state is
        // saved, at the cost that the change may be lost on restore.
        fm.beginTransaction().replace(R.id.fl_submit_success_content, fragment).commitAllowingStateLoss();
    }
}
