/*
 * Shows a withdrawal screen built from locally stored distribute info: the account holder name, a
 * masked card number and the withdrawable amount. A request then fetches the withdrawal rule, and
 * its minimum fills the note and sets the lower bound for submitting. Every edit of the amount
 * field is normalised, and "withdraw all" fills in the full available amount. Submit posts the
 * entered text and opens SuccessActivity on a valid response. Submitting only works after the rule
 * request has been parsed, because the validity check rejects everything while bean is null.
 */
package com.selrinix.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.rx.RxView;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.xsw_bean.DistributeInfoBean;
import com.selrinix.xsw_bean.WithdrawalBean;

/**
 * 提现
 */

public class CashWithdrawalActivity extends XswBaseActivity {


  @BindView(R.id.tv_cash_withdrawal_available_commission_amount)
  TextView tv_cash_withdrawal_available_commission_amount;
  @BindView(R.id.tv_cash_withdrawal_note)
  TextView tv_cash_withdrawal_note;
  @BindView(R.id.tv_cash_withdrawal_all_withdrawal)
  TextView tv_cash_withdrawal_all_withdrawal;
  @BindView(R.id.et_cash_withdrawal)
  EditText et_cash_withdrawal;
  @BindView(R.id.tv_cash_withdrawal_bank_num)
  TextView tv_cash_withdrawal_bank_num;
  @BindView(R.id.tv_cash_withdrawal_name)
  TextView tv_cash_withdrawal_name;
  /**
   * Loaded in initData and read again by the withdraw-all click.
   */
  private DistributeInfoBean mDistributeInfoBean;
  /**
   * Set only when the rule response parses. While it is null, isAmountValid returns false and
   * every submit shows the rule toast.
   */
  private WithdrawalBean bean;

  @Override
  protected int setResId() {
    return R.layout.activity_cash_withdrawal;
  }

  @Override
  protected void initData() {
    mDistributeInfoBean = UserUtils.getDistributeInfo();

    tv_cash_withdrawal_name.setText(mDistributeInfoBean.bankUserName);
    // Only numbers longer than 13 characters are masked. The first 4 and last 3 characters stay
    // visible, with one star for each character between them. For example, "6222021234567890" (16
    // characters) becomes "6222" + 9 stars + "890". Empty or shorter numbers are shown unchanged.
    if (!TextUtils.isEmpty(mDistributeInfoBean.bankCardNo) && mDistributeInfoBean.bankCardNo.length() > 13) {
      String start = mDistributeInfoBean.bankCardNo.substring(0, 4);
      String end = mDistributeInfoBean.bankCardNo.substring(mDistributeInfoBean.bankCardNo.length() - 3, mDistributeInfoBean.bankCardNo.length());
      StringBuilder star = new StringBuilder();
      for (int i = 0; i < mDistributeInfoBean.bankCardNo.length() - 7; i++) {
        star.append("*");
      }
      start = start + star + end;
      tv_cash_withdrawal_bank_num.setText(start);
    } else {
      tv_cash_withdrawal_bank_num.setText(mDistributeInfoBean.bankCardNo);
    }

    String priceYuan = FormatUtils.formatPriceYuan(mDistributeInfoBean.canAmount);
    tv_cash_withdrawal_available_commission_amount.setText(priceYuan);

    // The span covers indexes 0 to length-2, so the final character keeps the default colour. For
    // a 7-character string, indexes 0 to 5 are tinted.
    Spannable span = new SpannableString(tv_cash_withdrawal_available_commission_amount.getText());
    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.tip_blue)), 0, priceYuan.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tv_cash_withdrawal_available_commission_amount.setText(span);
    loadWithdrawalRule();
  }

  private void loadWithdrawalRule(){
    HttpHelper.httpPost(HttpHelper.getRequestParams_Withdrawal_Rule(), new ResultDTOCallback<ResultDTO>() {

      @Override
      public void onSuccess(ResultDTO resultDTO) {
        if (ResultHelper.isValid(resultDTO)) {
          bean = ResultHelper.gsonToObj(resultDTO.result, WithdrawalBean.class);
          if (bean != null) {
            // Both rule values are passed to the format string as text, so the note shows them
            // exactly as String.valueOf prints them.
            String noteText = getString(R.string.cash_withdrawal_note, String.valueOf(bean.minTakeout), String.valueOf(bean.minTakeoutNo));
            tv_cash_withdrawal_note.setText(noteText);
          }
        }
        dismissLoadingDialog();
      }

      @Override
      public void onFinished() {
        dismissLoadingDialog();
      }
    });
  }

  @Override
  protected void initListener() {
    super.initListener();
    // These two views are the ones onClick switches on below.
    RxView.registerClick(this, findViewById(R.id.tv_cash_withdrawal_submit), tv_cash_withdrawal_all_withdrawal);
    et_cash_withdrawal.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String price = s.toString();
        // Text that fails isPriceDouble is parsed and rewritten in formatPriceToNum form. Calling
        // setText sends the new text back through this method, so the rewriting stops only once
        // the result passes isPriceDouble.
        if (!TextUtils.isEmpty(price) && !FormatUtils.isPriceDouble(price)) {
          price = FormatUtils.formatPriceToNum(Double.valueOf(price));
          et_cash_withdrawal.setText(price);
        }
      }
    });
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.tv_cash_withdrawal_submit://提交提现
        submitWithdrawal();
        break;
      case R.id.tv_cash_withdrawal_all_withdrawal://提现全部
        // This fills in the whole available amount. The text goes through the field's TextWatcher
        // like typed input does.
        String allNumStr = FormatUtils.formatPriceToNum(mDistributeInfoBean.canAmount);
        et_cash_withdrawal.setText(allNumStr);
        break;
    }
  }

  private void submitWithdrawal() {
    if (isAmountValid()) {
      //提交提现
      HttpHelper.httpPost(HttpHelper.postRequestParams_Withdrawal(et_cash_withdrawal.getText().toString()), new ResultDTOCallback<ResultDTO>() {
        @Override
        public void onSuccess(ResultDTO resultDTO) {
          // An invalid result leaves the user on this screen. On success the next screen opens,
          // but this activity is not finished.
          if (ResultHelper.isValid(resultDTO)) {
            Intent intent = new Intent(CashWithdrawalActivity.this, SuccessActivity.class);
            intent.putExtra("type", SuccessActivity.TYPE_CASH_WITHDRAWAL);
            startActivity(intent);
          }
          dismissLoadingDialog();
        }

        @Override
        public void onFinished() {
          dismissLoadingDialog();
        }
      });

    } else {
      // Reached when the field is empty, the rule has not loaded yet, or the amount is below the
      // minimum.
      ToastUtil.showToast("提现金额不符合规则");
    }
  }

  /**
   * Returns true only if the field is non-empty, the rule has loaded, and the amount is at least
   * minTakeout. Going through String.valueOf lets minTakeout be any numeric type. For example,
   * with minTakeout 100, "99.5" compares below and is rejected, while "100" compares equal and
   * passes. No upper limit against canAmount is checked here.
   */
  private boolean isAmountValid() {
    String et_cash_withdrawal = this.et_cash_withdrawal.getText().toString();
    return !TextUtils.isEmpty(et_cash_withdrawal)&&bean != null&&Double.valueOf(et_cash_withdrawal).compareTo(Double.valueOf(String.valueOf(bean.minTakeout)))>=0;
  }

}
