/*
 * Wires a GoodsSubmitOrderActivity to its layout. The constructor looks up each required view in
 * source, casts it to the type of the matching activity field and stores it there. It also
 * attaches click handlers to user_lay, payway_ali_lay, payway_wx_lay and buy_tv, and all four
 * forward to target.onClick. unbind reverses this once: it clears the view fields, detaches the
 * four listeners and drops the target, so a second call throws.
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

public class GoodsSubmitOrderActivity_ViewBinding<T extends GoodsSubmitOrderActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views are also kept here so unbind can still remove their listeners after
   * it has nulled the target's fields.
   */
  private View userLayView;

  private View paywayAliLayView;

  private View paywayWxLayView;

  private View buyTvView;

  public GoodsSubmitOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout mismatch fails here at bind time instead of as a later null.
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mAddressIv = finder.findRequiredViewAsType(source, R.id.address_iv, "field 'mAddressIv'", ImageView.class);
    target.mUserTv = finder.findRequiredViewAsType(source, R.id.user_tv, "field 'mUserTv'", TextView.class);
    target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.user_lay, "field 'mUserLay' and method 'onClick'");
    target.mUserLay = finder.castView(view, R.id.user_lay, "field 'mUserLay'", RelativeLayout.class);
    userLayView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before it re-enables
    // itself after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick is shared by all four views, and the view p0 passed in is what tells them apart.
        target.onClick(p0);
      }
    });
    target.mGoodscontentLay = finder.findRequiredViewAsType(source, R.id.goodscontent_lay, "field 'mGoodscontentLay'", LinearLayout.class);
    target.mOrderPaywayTv = finder.findRequiredViewAsType(source, R.id.order_payway_tv, "field 'mOrderPaywayTv'", TextView.class);
    target.mOrderPaywayAliTv = finder.findRequiredViewAsType(source, R.id.order_payway_ali_tv, "field 'mOrderPaywayAliTv'", TextView.class);
    target.mPaywayAliChooseIv = finder.findRequiredViewAsType(source, R.id.payway_ali_choose_iv, "field 'mPaywayAliChooseIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.payway_ali_lay, "field 'mPaywayAliLay' and method 'onClick'");
    target.mPaywayAliLay = finder.castView(view, R.id.payway_ali_lay, "field 'mPaywayAliLay'", RelativeLayout.class);
    paywayAliLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderPaywayWxTv = finder.findRequiredViewAsType(source, R.id.order_payway_wx_tv, "field 'mOrderPaywayWxTv'", TextView.class);
    target.mPaywayWxChooseIv = finder.findRequiredViewAsType(source, R.id.payway_wx_choose_iv, "field 'mPaywayWxChooseIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.payway_wx_lay, "field 'mPaywayWxLay' and method 'onClick'");
    target.mPaywayWxLay = finder.castView(view, R.id.payway_wx_lay, "field 'mPaywayWxLay'", RelativeLayout.class);
    paywayWxLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onClick'");
    target.mBuyTv = finder.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPriceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mPriceLay = finder.findRequiredViewAsType(source, R.id.price_lay, "field 'mPriceLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the views be released while the activity object
    // stays alive.
    target.mTop = null;
    target.mAddressIv = null;
    target.mUserTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mUserLay = null;
    target.mGoodscontentLay = null;
    target.mOrderPaywayTv = null;
    target.mOrderPaywayAliTv = null;
    target.mPaywayAliChooseIv = null;
    target.mPaywayAliLay = null;
    target.mOrderPaywayWxTv = null;
    target.mPaywayWxChooseIv = null;
    target.mPaywayWxLay = null;
    target.mBuyTv = null;
    target.mPriceTv = null;
    target.mPriceLay = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    userLayView.setOnClickListener(null);
    userLayView = null;
    paywayAliLayView.setOnClickListener(null);
    paywayAliLayView = null;
    paywayWxLayView.setOnClickListener(null);
    paywayWxLayView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;

    // Cleared last so the check at the top catches any later call.
    this.target = null;
  }
}
