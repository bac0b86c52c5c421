/*
 * Wires PaySuccessActivity: the constructor looks up each annotated view by id, stores it in the
 * activity's field, and gives the three clickable views a listener that forwards to the activity's
 * onClick. unbind undoes all of it, nulling the fields and removing the listeners, and may run
 * only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are also kept here so that unbind can detach their listeners after
   * the activity's fields are nulled.
   */
  private View useBtView;

  private View towalkView;

  private View contactMerchantView;

  public PaySuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or has the wrong type.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.resultIv = finder.findRequiredViewAsType(source, R.id.result_iv, "field 'resultIv'", ImageView.class);
    target.payOrdernoTv = finder.findRequiredViewAsType(source, R.id.pay_orderno_tv, "field 'payOrdernoTv'", TextView.class);
    target.payCommittimeTv = finder.findRequiredViewAsType(source, R.id.pay_committime_tv, "field 'payCommittimeTv'", TextView.class);
    target.payPaywayTv = finder.findRequiredViewAsType(source, R.id.pay_payway_tv, "field 'payPaywayTv'", TextView.class);
    target.payPaysumTv = finder.findRequiredViewAsType(source, R.id.pay_paysum_tv, "field 'payPaysumTv'", TextView.class);
    target.payContactmerchantTv = finder.findRequiredViewAsType(source, R.id.pay_contactmerchant_tv, "field 'payContactmerchantTv'", TextView.class);
    target.resultLay = finder.findRequiredViewAsType(source, R.id.result_lay, "field 'resultLay'", LinearLayout.class);
    // Clickable views are first found as a plain View and then cast, because the same object is
    // stored in the field and also given a listener.
    view = finder.findRequiredView(source, R.id.use_bt, "field 'useBt' and method 'onClick'");
    target.useBt = finder.castView(view, R.id.use_bt, "field 'useBt'", Button.class);
    useBtView = view;
    // The debouncing listener drops a second click that lands before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which tells the buttons apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.towalk_tv, "field 'towalkTv' and method 'onClick'");
    target.towalkTv = finder.castView(view, R.id.towalk_tv, "field 'towalkTv'", TextView.class);
    towalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_contactmerchant_lay, "field 'payContactmerchantLay' and method 'onClick'");
    target.payContactmerchantLay = finder.castView(view, R.id.pay_contactmerchant_lay, "field 'payContactmerchantLay'", RelativeLayout.class);
    contactMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.resultIv = null;
    target.payOrdernoTv = null;
    target.payCommittimeTv = null;
    target.payPaywayTv = null;
    target.payPaysumTv = null;
    target.payContactmerchantTv = null;
    target.resultLay = null;
    target.useBt = null;
    target.towalkTv = null;
    target.payContactmerchantLay = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    useBtView.setOnClickListener(null);
    useBtView = null;
    towalkView.setOnClickListener(null);
    towalkView = null;
    contactMerchantView.setOnClickListener(null);
    contactMerchantView = null;

    this.target = null;
  }
}
