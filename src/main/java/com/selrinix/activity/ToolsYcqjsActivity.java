/*
 * Screen where the user picks a date and submits it to a server calculation; the long value it
 * returns is shown formatted in a dialog. The date text view holds the only state. The picker
 * writes it as year-month-day, updateCommitButtonState reads it to toggle the button, and getData
 * sends it as the request parameter. Because the button stays disabled while the text is empty, a
 * commit click only happens once a date is present.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

public class ToolsYcqjsActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.date_lay)
    LinearLayout mDateLay;
    @BindView(R.id.commit_bt)
    Button mCommitBt;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ToolsYcqjsActivity.class));
    }

   @Override
     protected void onCreate(Bundle savedInstanceState) {
         // updateCommitButtonState reads mDateTv and mCommitBt, so it runs only after the layout
         // is set and super.onCreate has returned; with no date yet it disables the button on
         // entry.
         setContentView(R.layout.toolsycqjsactivity);
         super.onCreate(savedInstanceState);
         updateCommitButtonState();
     }
    @OnClick({R.id.commit_bt,R.id.date_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_bt:
                getData(true);
                break;
            case R.id.date_lay:
                // The current text is the picker's starting value. Picking "2020", "03", "15"
                // writes "2020-03-15" and then re-runs the button check, which enables commit.
                DialogUtil.chooseBirthTime(this, mDateTv.getText().toString(), new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        mDateTv.setText(year+ "-" + month + "-" + day);
                        updateCommitButtonState();
                    }
                });
                break;
        }
    }
    // The commit button is only enabled once a date has been chosen
    private void updateCommitButtonState() {
        // Selected and enabled always move opposite ways: an empty date gives selected true and
        // enabled false.
        if(!TextUtils.isEmpty(mDateTv.getText().toString())){
            mCommitBt.setSelected(false);
            mCommitBt.setEnabled(true);
        }else{
            mCommitBt.setSelected(true);
            mCommitBt.setEnabled(false);
        }
    }

    /**
     * needDialog decides whether a loading dialog wraps the request, and onFinished closes it
     * under the same flag. With no network it toasts and returns before any dialog is shown, so
     * there is nothing to dismiss.
     */
    public void getData(boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if(needDialog){
            showLoadingDialog();
        }
        HttpHelper.httpPost(
                HttpHelper
                        .postRequestParams_calculateYcq(mDateTv.getText().toString()),
                new ResultDTOCallback() {

                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if(ResultHelper.isValid(resultDTO)){
                            // The result string is parsed as a long and formatted with the pattern
                            // given here. A response that ResultHelper.isValid rejects shows no
                            // dialog at all.
                            String result = DateHelper.getTextByLong(Long.parseLong(resultDTO.result),"yyyy\u5e74MM\u6708dd\u65e5");
                            DialogUtil.showYcqResultDialog(ToolsYcqjsActivity.this,result);
                        }
                    }
                    @Override
                    public void onFinished(){
                        if(needDialog){
                            dismissLoadingDialog();
                        }
                    }
                });
    }

}
