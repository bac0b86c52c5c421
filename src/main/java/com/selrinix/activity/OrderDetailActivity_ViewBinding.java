/*
 * Attaches the views of an order-detail layout to the fields of an OrderDetailActivity and routes
 * taps on the cancel and pay text views to the activity's onClick. The constructor looks up each
 * view by resource id in source through the Finder and casts it to the field's declared type. It
 * also keeps its own references to the two clickable views. unbind undoes this: it nulls the bound
 * fields, removes the two click listeners and drops the target, so the binding can be released
 * only once.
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

/**
 * The type parameter lets the same binding serve OrderDetailActivity or a subclass, since it only
 * writes fields the subclass inherits.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null target marks a binding that is already
   * released.
   */
  protected T target;

  /**
   * Kept apart from target.cancelTv because unbind nulls that field first and still needs this
   * view to remove the listener set on it.
   */
  private View cancelTvView;

  /**
   * Same role as cancelTvView, for the pay view's listener.
   */
  private View payTvView;

  /**
   * Lookups run in this order and stop at the first one that fails, so a layout missing any
   * required id or holding a view of another type aborts binding. The quoted description names the
   * field, and the method where one applies, in that error.
   */
  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType combines lookup and cast; the two clickable views below use separate
    // find and cast steps so the uncast View can also receive the listener.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    View view;
    // The description names both the field and the onClick method because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    // Stored so unbind can detach the listener later.
    cancelTvView = view;
    // DebouncingOnClickListener passes a tap through to doClick but drops further taps that come
    // in while one is still being handled, so a quick double tap on cancel reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one handler, so onClick has to tell cancel from pay by the
        // view it receives.
        target.onClick(p0);
      }
    });
    // The remaining fields are bound without listeners; each lookup still aborts binding when its
    // id is missing or has a different view type.
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
    target.payTv = finder.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    // Stored for unbind, as with cancelTvView.
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end of the constructor each line is a plain typed lookup; a new field added
    // to the activity needs a matching line here and a matching null assignment in unbind.
    target.payWkTv = finder.findRequiredViewAsType(source, R.id.pay_wk_tv, "field 'payWkTv'", TextView.class);
    target.moneyIv = finder.findRequiredViewAsType(source, R.id.money_iv, "field 'moneyIv'", ImageView.class);
    target.statusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusdetailTv = finder.findRequiredViewAsType(source, R.id.statusdetail_tv, "field 'statusdetailTv'", TextView.class);
    target.statusLay = finder.findRequiredViewAsType(source, R.id.status_lay, "field 'statusLay'", LinearLayout.class);
    target.storenameTv = finder.findRequiredViewAsType(source, R.id.storename_tv, "field 'storenameTv'", TextView.class);
    target.serviceitemLay = finder.findRequiredViewAsType(source, R.id.serviceitem_lay, "field 'serviceitemLay'", LinearLayout.class);
    target.totalpriceHintTv = finder.findRequiredViewAsType(source, R.id.totalprice_hint_tv, "field 'totalpriceHintTv'", TextView.class);
    target.totalpriceTv = finder.findRequiredViewAsType(source, R.id.totalprice_tv, "field 'totalpriceTv'", TextView.class);
    target.cardIv = finder.findRequiredViewAsType(source, R.id.card_iv, "field 'cardIv'", ImageView.class);
    target.zkCardTv = finder.findRequiredViewAsType(source, R.id.zk_card_tv, "field 'zkCardTv'", TextView.class);
    target.zkCardsumTv = finder.findRequiredViewAsType(source, R.id.zk_cardsum_tv, "field 'zkCardsumTv'", TextView.class);
    target.hongbaoIv = finder.findRequiredViewAsType(source, R.id.hongbao_iv, "field 'hongbaoIv'", ImageView.class);
    target.zkHongbaoTv = finder.findRequiredViewAsType(source, R.id.zk_hongbao_tv, "field 'zkHongbaoTv'", TextView.class);
    target.zkHongbaosumTv = finder.findRequiredViewAsType(source, R.id.zk_hongbaosum_tv, "field 'zkHongbaosumTv'", TextView.class);
    target.realpriceHintTv = finder.findRequiredViewAsType(source, R.id.realprice_hint_tv, "field 'realpriceHintTv'", TextView.class);
    target.realpriceTv = finder.findRequiredViewAsType(source, R.id.realprice_tv, "field 'realpriceTv'", TextView.class);
    target.serviceLay = finder.findRequiredViewAsType(source, R.id.service_lay, "field 'serviceLay'", LinearLayout.class);
    target.yssIv = finder.findRequiredViewAsType(source, R.id.yss_iv, "field 'yssIv'", ImageView.class);
    target.yssNameTv = finder.findRequiredViewAsType(source, R.id.yss_name_tv, "field 'yssNameTv'", TextView.class);
    target.yssGgTv = finder.findRequiredViewAsType(source, R.id.yss_gg_tv, "field 'yssGgTv'", TextView.class);
    target.ysTotalpriceTv = finder.findRequiredViewAsType(source, R.id.ys_totalprice_tv, "field 'ysTotalpriceTv'", TextView.class);
    target.ysPaypreTv = finder.findRequiredViewAsType(source, R.id.ys_paypre_tv, "field 'ysPaypreTv'", TextView.class);
    target.ysWaitendTv = finder.findRequiredViewAsType(source, R.id.ys_waitend_tv, "field 'ysWaitendTv'", TextView.class);
    target.ysLay = finder.findRequiredViewAsType(source, R.id.ys_lay, "field 'ysLay'", LinearLayout.class);
    target.orderPlacepersonTv = finder.findRequiredViewAsType(source, R.id.order_placeperson_tv, "field 'orderPlacepersonTv'", TextView.class);
    target.orderServiceaddressTv = finder.findRequiredViewAsType(source, R.id.order_serviceaddress_tv, "field 'orderServiceaddressTv'", TextView.class);
    target.orderContactphoneTv = finder.findRequiredViewAsType(source, R.id.order_contactphone_tv, "field 'orderContactphoneTv'", TextView.class);
    target.orderRemarkTv = finder.findRequiredViewAsType(source, R.id.order_remark_tv, "field 'orderRemarkTv'", TextView.class);
    target.orderNoTv = finder.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.orderPayway3Tv = finder.findRequiredViewAsType(source, R.id.order_payway3_tv, "field 'orderPayway3Tv'", TextView.class);
    target.orderPlacetimeTv = finder.findRequiredViewAsType(source, R.id.order_placetime_tv, "field 'orderPlacetimeTv'", TextView.class);
    target.bottomLay = finder.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottomLay'", RelativeLayout.class);
    target.zkHongbaohintTv = finder.findRequiredViewAsType(source, R.id.zk_hongbaohint_tv, "field 'zkHongbaohintTv'", TextView.class);
    target.payedTv = finder.findRequiredViewAsType(source, R.id.payed_tv, "field 'payedTv'", TextView.class);
    target.paywayLay = finder.findRequiredViewAsType(source, R.id.payway_lay, "field 'paywayLay'", LinearLayout.class);
    target.ysPaypreHintTv = finder.findRequiredViewAsType(source, R.id.ys_paypre_hint_tv, "field 'ysPaypreHintTv'", TextView.class);
    target.ysWaitendLay = finder.findRequiredViewAsType(source, R.id.ys_waitend_lay, "field 'ysWaitendLay'", RelativeLayout.class);
    target.orderCreatetimeTv = finder.findRequiredViewAsType(source, R.id.order_createtime_tv, "field 'orderCreatetimeTv'", TextView.class);
    target.orderPlacetimeLay = finder.findRequiredViewAsType(source, R.id.order_placetime_lay, "field 'orderPlacetimeLay'", LinearLayout.class);
  }

  /**
   * Meant to run once, when the activity's views go away; afterwards the activity's view fields
   * are null and must not be touched.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view field bound in the constructor is nulled so the activity no longer holds its views
    // once unbound.
    target.top = null;
    target.cancelTv = null;
    target.rootLay = null;
    target.payTv = null;
    target.payWkTv = null;
    target.moneyIv = null;
    target.statusTv = null;
    target.statusdetailTv = null;
    target.statusLay = null;
    target.storenameTv = null;
    target.serviceitemLay = null;
    target.totalpriceHintTv = null;
    target.totalpriceTv = null;
    target.cardIv = null;
    target.zkCardTv = null;
    target.zkCardsumTv = null;
    target.hongbaoIv = null;
    target.zkHongbaoTv = null;
    target.zkHongbaosumTv = null;
    target.realpriceHintTv = null;
    target.realpriceTv = null;
    target.serviceLay = null;
    target.yssIv = null;
    target.yssNameTv = null;
    target.yssGgTv = null;
    target.ysTotalpriceTv = null;
    target.ysPaypreTv = null;
    target.ysWaitendTv = null;
    target.ysLay = null;
    target.orderPlacepersonTv = null;
    target.orderServiceaddressTv = null;
    target.orderContactphoneTv = null;
    target.orderRemarkTv = null;
    target.orderNoTv = null;
    target.orderPayway3Tv = null;
    target.orderPlacetimeTv = null;
    target.bottomLay = null;
    target.zkHongbaohintTv = null;
    target.payedTv = null;
    target.paywayLay = null;
    target.ysPaypreHintTv = null;
    target.ysWaitendLay = null;
    target.orderCreatetimeTv = null;
    target.orderPlacetimeLay = null;

    // The listeners are anonymous classes that capture target, so removing them breaks the
    // view-to-activity link before the stored views are released.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;

    // Cleared last; this is the state the check at the top of unbind tests on a repeated call.
    this.target = null;
  }
}
