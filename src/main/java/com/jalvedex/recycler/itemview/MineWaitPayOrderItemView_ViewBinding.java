/*
 * Connects MineWaitPayOrderItemView to its layout. The constructor looks up each of the twenty-one
 * views by id in source and writes it into the field with the same role, and unbind nulls every
 * one of those fields. The instance holds the target only between these two calls, so it can be
 * unbound once.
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

public class MineWaitPayOrderItemView_ViewBinding<T extends MineWaitPayOrderItemView> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a repeated call.
   */
  protected T target;

  public MineWaitPayOrderItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of a class other than the one given, makes
    // findRequiredViewAsType throw with the quoted field name in its message, and the fields after
    // that one stay unassigned.
    target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.timeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.detailTv = finder.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.pricehintTv = finder.findRequiredViewAsType(source, R.id.pricehint_tv, "field 'pricehintTv'", TextView.class);
    target.detailLay = finder.findRequiredViewAsType(source, R.id.detail_lay, "field 'detailLay'", RelativeLayout.class);
    target.detail2Tv = finder.findRequiredViewAsType(source, R.id.detail2_tv, "field 'detail2Tv'", TextView.class);
    target.price2Tv = finder.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Tv'", TextView.class);
    target.pricehint2Tv = finder.findRequiredViewAsType(source, R.id.pricehint2_tv, "field 'pricehint2Tv'", TextView.class);
    target.detail2Lay = finder.findRequiredViewAsType(source, R.id.detail2_lay, "field 'detail2Lay'", RelativeLayout.class);
    target.oprBt = finder.findRequiredViewAsType(source, R.id.opr_bt, "field 'oprBt'", Button.class);
    target.cancelorderBt = finder.findRequiredViewAsType(source, R.id.cancelorder_bt, "field 'cancelorderBt'", Button.class);
    // Bound as a LinearLayout to match the field's type; the item view fills it with one row per
    // order item.
    target.serviceContainLay = finder.findRequiredViewAsType(source, R.id.service_contain_lay, "field 'serviceContainLay'", LinearLayout.class);
    target.detail2hintTv = finder.findRequiredViewAsType(source, R.id.detail2hint_tv, "field 'detail2hintTv'", TextView.class);
    target.specialDetailTv = finder.findRequiredViewAsType(source, R.id.special_detail_tv, "field 'specialDetailTv'", TextView.class);
    target.specialPriceTv = finder.findRequiredViewAsType(source, R.id.special_price_tv, "field 'specialPriceTv'", TextView.class);
    target.specialPricehintTv = finder.findRequiredViewAsType(source, R.id.special_pricehint_tv, "field 'specialPricehintTv'", TextView.class);
    target.specialDetailLay = finder.findRequiredViewAsType(source, R.id.special_detail_lay, "field 'specialDetailLay'", RelativeLayout.class);
    target.bottomLay = finder.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottomLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throwing here makes a second unbind fail loudly instead of nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the target's references to the views until it is bound again.
    target.storeLogo = null;
    target.storeName = null;
    target.timeTv = null;
    target.statusTv = null;
    target.detailTv = null;
    target.priceTv = null;
    target.pricehintTv = null;
    target.detailLay = null;
    target.detail2Tv = null;
    target.price2Tv = null;
    target.pricehint2Tv = null;
    target.detail2Lay = null;
    target.oprBt = null;
    target.cancelorderBt = null;
    target.serviceContainLay = null;
    target.detail2hintTv = null;
    target.specialDetailTv = null;
    target.specialPriceTv = null;
    target.specialPricehintTv = null;
    target.specialDetailLay = null;
    target.bottomLay = null;

    // Cleared last, after the fields, so the check above catches any later call.
    this.target = null;
  }
}
