/*
 * Assigns the six CashWithdrawalActivity views from source to the activity's fields, and clears
 * them again on unbind. Each lookup goes through findRequiredViewAsType with the given class, so
 * every id must exist in the layout. unbind nulls the same fields and drops the target. A second
 * unbind call throws instead of repeating the clearing.
 */
package com.selrinix.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class CashWithdrawalActivity_ViewBinding<T extends CashWithdrawalActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards.
   */
  protected T target;

  public CashWithdrawalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_cash_withdrawal_name = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_name, "field 'tv_cash_withdrawal_name'", TextView.class);
    target.tv_cash_withdrawal_bank_num = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_bank_num, "field 'tv_cash_withdrawal_bank_num'", TextView.class);
    target.tv_cash_withdrawal_available_commission_amount = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_available_commission_amount, "field 'tv_cash_withdrawal_available_commission_amount'", TextView.class);
    target.tv_cash_withdrawal_note = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_note, "field 'tv_cash_withdrawal_note'", TextView.class);
    target.tv_cash_withdrawal_all_withdrawal = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_all_withdrawal, "field 'tv_cash_withdrawal_all_withdrawal'", TextView.class);
    target.et_cash_withdrawal = finder.findRequiredViewAsType(source, R.id.et_cash_withdrawal, "field 'et_cash_withdrawal'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cash_withdrawal_name = null;
    target.tv_cash_withdrawal_bank_num = null;
    target.tv_cash_withdrawal_available_commission_amount = null;
    target.tv_cash_withdrawal_note = null;
    target.tv_cash_withdrawal_all_withdrawal = null;
    target.et_cash_withdrawal = null;

    // Clearing this last lets the guard catch any repeated call.
    this.target = null;
  }
}
