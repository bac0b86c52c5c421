/*
 * Connects the views of a CashWithdrawalAccountActivity layout to the activity's fields and later
 * disconnects them. The constructor looks up each view id in source through the Finder and assigns
 * the result, cast to the named class, to the matching target field. unbind sets those same fields
 * to null and drops the target reference. unbind only works after construction and only once,
 * because a second call finds target already null and throws.
 */
package com.selrinix.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class CashWithdrawalAccountActivity_ViewBinding<T extends CashWithdrawalAccountActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value means the bindings were already
   * cleared.
   */
  protected T target;

  public CashWithdrawalAccountActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the error findRequiredViewAsType raises when the id is
    // missing from source. Every view bound here is therefore mandatory in the layout.
    target.tv_cash_withdrawal_account_hint = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_account_hint, "field 'tv_cash_withdrawal_account_hint'", TextView.class);
    target.tv_cash_withdrawal_account_get_code = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_account_get_code, "field 'tv_cash_withdrawal_account_get_code'", TextView.class);
    target.et_cash_withdrawal_account_code = finder.findRequiredViewAsType(source, R.id.et_cash_withdrawal_account_code, "field 'et_cash_withdrawal_account_code'", TextView.class);
    target.tv_cash_withdrawal_account_name = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_account_name, "field 'tv_cash_withdrawal_account_name'", EditText.class);
    target.tv_cash_withdrawal_account_bank = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_account_bank, "field 'tv_cash_withdrawal_account_bank'", EditText.class);
    target.tv_cash_withdrawal_account_card_num = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_account_card_num, "field 'tv_cash_withdrawal_account_card_num'", EditText.class);
    target.tv_cash_withdrawal_account_bank_of_deposit = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_account_bank_of_deposit, "field 'tv_cash_withdrawal_account_bank_of_deposit'", EditText.class);
    target.tv_cash_withdrawal_account_submit = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_account_submit, "field 'tv_cash_withdrawal_account_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cash_withdrawal_account_hint = null;
    target.tv_cash_withdrawal_account_get_code = null;
    target.et_cash_withdrawal_account_code = null;
    target.tv_cash_withdrawal_account_name = null;
    target.tv_cash_withdrawal_account_bank = null;
    target.tv_cash_withdrawal_account_card_num = null;
    target.tv_cash_withdrawal_account_bank_of_deposit = null;
    target.tv_cash_withdrawal_account_submit = null;

    // Clearing the reference last lets the guard above detect any later call.
    this.target = null;
  }
}
