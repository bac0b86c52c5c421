/*
 * Connects SubmitOrderActivity's annotated fields and its click handler to the views in source.
 * The constructor looks up each view by ID and assigns it to the target. For the four clickable
 * views it also keeps the view and installs a listener that forwards to target.onClick. unbind
 * reverses this: it nulls the target's fields, removes the four listeners and clears the stored
 * target, so it can succeed only once per binding.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class SubmitOrderActivity_ViewBinding<T extends SubmitOrderActivity>
    implements Unbinder {
  /**
   * Held until unbind; its null state marks the binding as cleared.
   */
  protected T target;

  /**
   * This and the next three view fields are kept only so that unbind can remove the listeners
   * installed on them.
   */
  private View minusView;

  private View plusView;

  private View buyView;

  private View userLayView;

  /**
   * Each lookup is required: a missing ID or a view of the wrong class makes Butter Knife throw,
   * and the quoted description names the field in that error.
   */
  public SubmitOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for the four views that carry both a field and a click binding.
    View view;
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.usernameTv = finder.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.userphoneTv = finder.findRequiredViewAsType(source, R.id.userphone_tv, "field 'userphoneTv'", TextView.class);
    target.levTv = finder.findRequiredViewAsType(source, R.id.lev_tv, "field 'levTv'", TextView.class);
    target.storenameTv = finder.findRequiredViewAsType(source, R.id.storename_tv, "field 'storenameTv'", TextView.class);
    target.serviceIv = finder.findRequiredViewAsType(source, R.id.service_iv, "field 'serviceIv'", ImageView.class);
    target.servicenameTv = finder.findRequiredViewAsType(source, R.id.servicename_tv, "field 'servicenameTv'", TextView.class);
    target.servicePriceTv = finder.findRequiredViewAsType(source, R.id.service_price_tv, "field 'servicePriceTv'", TextView.class);
    target.oldpriceTv = finder.findRequiredViewAsType(source, R.id.oldprice_tv, "field 'oldpriceTv'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the field and also
    // receive the listener.
    view = finder.findRequiredView(source, R.id.minus_iv, "field 'minusIv' and method 'onClick'");
    target.minusIv = finder.castView(view, R.id.minus_iv, "field 'minusIv'", ImageView.class);
    minusView = view;
    // The debouncing listener filters rapid repeated clicks and passes the view to the shared
    // onClick, which dispatches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.countTv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.plus_iv, "field 'plusIv' and method 'onClick'");
    target.plusIv = finder.castView(view, R.id.plus_iv, "field 'plusIv'", ImageView.class);
    plusView = view;
    // Same forwarding as for minus; onClick parses countTv and increments it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.orderMxTv = finder.findRequiredViewAsType(source, R.id.order_mx_tv, "field 'orderMxTv'", TextView.class);
    target.orderServicenameTv = finder.findRequiredViewAsType(source, R.id.order_servicename_tv, "field 'orderServicenameTv'", TextView.class);
    target.orderZkTv = finder.findRequiredViewAsType(source, R.id.order_zk_tv, "field 'orderZkTv'", TextView.class);
    target.orderPriceTv = finder.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.orderCountTv = finder.findRequiredViewAsType(source, R.id.order_count_tv, "field 'orderCountTv'", TextView.class);
    target.cardIv = finder.findRequiredViewAsType(source, R.id.card_iv, "field 'cardIv'", ImageView.class);
    target.zkCardTv = finder.findRequiredViewAsType(source, R.id.zk_card_tv, "field 'zkCardTv'", TextView.class);
    target.zkCardsumTv = finder.findRequiredViewAsType(source, R.id.zk_cardsum_tv, "field 'zkCardsumTv'", TextView.class);
    target.hongbaoIv = finder.findRequiredViewAsType(source, R.id.hongbao_iv, "field 'hongbaoIv'", ImageView.class);
    target.zkHongbaoTv = finder.findRequiredViewAsType(source, R.id.zk_hongbao_tv, "field 'zkHongbaoTv'", TextView.class);
    target.zkHongbaosumTv = finder.findRequiredViewAsType(source, R.id.zk_hongbaosum_tv, "field 'zkHongbaosumTv'", TextView.class);
    target.desTv = finder.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.desSumTv = finder.findRequiredViewAsType(source, R.id.des_sum_tv, "field 'desSumTv'", TextView.class);
    target.orderPaywayTv = finder.findRequiredViewAsType(source, R.id.order_payway_tv, "field 'orderPaywayTv'", TextView.class);
    target.orderPaywayAliTv = finder.findRequiredViewAsType(source, R.id.order_payway_ali_tv, "field 'orderPaywayAliTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = finder.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyView = view;
    // Buy clicks reach onClick and start submitOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceLay = finder.findRequiredViewAsType(source, R.id.price_lay, "field 'priceLay'", LinearLayout.class);
    target.levLay = finder.findRequiredViewAsType(source, R.id.lev_lay, "field 'levLay'", LinearLayout.class);
    target.logoIv = finder.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    // The user header row is clickable too; onClick opens the edit-user screen for it.
    view = finder.findRequiredView(source, R.id.user_lay, "field 'userLay' and method 'onClick'");
    target.userLay = finder.castView(view, R.id.user_lay, "field 'userLay'", RelativeLayout.class);
    userLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Succeeds at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views.
    target.top = null;
    target.usernameTv = null;
    target.userphoneTv = null;
    target.levTv = null;
    target.storenameTv = null;
    target.serviceIv = null;
    target.servicenameTv = null;
    target.servicePriceTv = null;
    target.oldpriceTv = null;
    target.minusIv = null;
    target.countTv = null;
    target.plusIv = null;
    target.orderMxTv = null;
    target.orderServicenameTv = null;
    target.orderZkTv = null;
    target.orderPriceTv = null;
    target.orderCountTv = null;
    target.cardIv = null;
    target.zkCardTv = null;
    target.zkCardsumTv = null;
    target.hongbaoIv = null;
    target.zkHongbaoTv = null;
    target.zkHongbaosumTv = null;
    target.desTv = null;
    target.desSumTv = null;
    target.orderPaywayTv = null;
    target.orderPaywayAliTv = null;
    target.buyTv = null;
    target.priceTv = null;
    target.priceLay = null;
    target.levLay = null;
    target.logoIv = null;
    target.userLay = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped.
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    userLayView.setOnClickListener(null);
    userLayView = null;

    // Clearing target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
