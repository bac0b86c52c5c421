/*
 * Fills the twenty-one view fields of a MineAllOrderItemView from the source in one pass during
 * construction and clears them on unbind. Each lookup fails at once if its id is missing or its
 * view has another class, so a layout change shows up as soon as binding runs rather than later.
 */
package com.jalvedex.recycler.itemview;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * The type parameter lets a subclass of MineAllOrderItemView reuse these lookups for the fields it
 * inherits.
 */
public class MineAllOrderItemView_ViewBinding<T extends MineAllOrderItemView> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  /**
   * The target is kept so that unbind can later clear the same fields.
   */
  public MineAllOrderItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the failure message for a missing or mistyped view.
    target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.timeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.serviceContainLay = finder.findRequiredViewAsType(source, R.id.service_contain_lay, "field 'serviceContainLay'", LinearLayout.class);
    target.hjServicecountTv = finder.findRequiredViewAsType(source, R.id.hj_servicecount_tv, "field 'hjServicecountTv'", TextView.class);
    target.hjPriceTv = finder.findRequiredViewAsType(source, R.id.hj_price_tv, "field 'hjPriceTv'", TextView.class);
    target.pricehintTv = finder.findRequiredViewAsType(source, R.id.pricehint_tv, "field 'pricehintTv'", TextView.class);
    target.hjdetailLay = finder.findRequiredViewAsType(source, R.id.hjdetail_lay, "field 'hjdetailLay'", RelativeLayout.class);
    target.serviceNormalLay = finder.findRequiredViewAsType(source, R.id.service_normal_lay, "field 'serviceNormalLay'", LinearLayout.class);
    target.servicenameTv = finder.findRequiredViewAsType(source, R.id.servicename_tv, "field 'servicenameTv'", TextView.class);
    target.servicepriceTv = finder.findRequiredViewAsType(source, R.id.serviceprice_tv, "field 'servicepriceTv'", TextView.class);
    target.headpaidTv = finder.findRequiredViewAsType(source, R.id.headpaid_tv, "field 'headpaidTv'", TextView.class);
    target.overneedpayTv = finder.findRequiredViewAsType(source, R.id.overneedpay_tv, "field 'overneedpayTv'", TextView.class);
    target.pricehint2Tv = finder.findRequiredViewAsType(source, R.id.pricehint2_tv, "field 'pricehint2Tv'", TextView.class);
    target.wkdetailLay = finder.findRequiredViewAsType(source, R.id.wkdetail_lay, "field 'wkdetailLay'", RelativeLayout.class);
    target.serviceYusaoLay = finder.findRequiredViewAsType(source, R.id.service_yusao_lay, "field 'serviceYusaoLay'", LinearLayout.class);
    // oprBt and contactBt are looked up as Button, so their layout entries must be a Button or a
    // subclass of it.
    target.oprBt = finder.findRequiredViewAsType(source, R.id.opr_bt, "field 'oprBt'", Button.class);
    target.bottomLay = finder.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottomLay'", RelativeLayout.class);
    target.contactBt = finder.findRequiredViewAsType(source, R.id.contact_bt, "field 'contactBt'", Button.class);
    target.headpaidhintTv = finder.findRequiredViewAsType(source, R.id.headpaidhint_tv, "field 'headpaidhintTv'", TextView.class);
  }

  /**
   * Drops every view reference, so the item view no longer holds them after unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor needs a matching null here; a missed one would keep
    // its view referenced.
    target.storeLogo = null;
    target.storeName = null;
    target.timeTv = null;
    target.statusTv = null;
    target.serviceContainLay = null;
    target.hjServicecountTv = null;
    target.hjPriceTv = null;
    target.pricehintTv = null;
    target.hjdetailLay = null;
    target.serviceNormalLay = null;
    target.servicenameTv = null;
    target.servicepriceTv = null;
    target.headpaidTv = null;
    target.overneedpayTv = null;
    target.pricehint2Tv = null;
    target.wkdetailLay = null;
    target.serviceYusaoLay = null;
    target.oprBt = null;
    target.bottomLay = null;
    target.contactBt = null;
    target.headpaidhintTv = null;

    // Cleared after the fields, so the guard above trips on any later unbind.
    this.target = null;
  }
}
