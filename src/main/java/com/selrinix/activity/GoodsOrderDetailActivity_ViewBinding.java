/*
 * Binds GoodsOrderDetailActivity's views. The constructor looks up each annotated view by id,
 * casts it to the field's type and assigns it to the target's field. It also gives the contact,
 * pay and tracking views a debouncing click listener that forwards to target.onClick. unbind
 * reverses all of this: it clears every field, removes the three listeners and drops the target.
 * Every lookup is required, so a missing id or wrong view type fails during binding, with the
 * quoted field description in the error.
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
import com.selrinix.defineview.HbGoodsLay;

public class GoodsOrderDetailActivity_ViewBinding<T extends GoodsOrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, and a second
   * unbind then throws.
   */
  protected T target;

  /**
   * This field and the next two keep the three clickable views so unbind can still detach their
   * listeners after the target's fields have been nulled.
   */
  private View contactView;

  private View payView;

  private View wlView;

  public GoodsOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mStatusIv = finder.findRequiredViewAsType(source, R.id.status_iv, "field 'mStatusIv'", ImageView.class);
    target.mStatusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mStatusdetailTv = finder.findRequiredViewAsType(source, R.id.statusdetail_tv, "field 'mStatusdetailTv'", TextView.class);
    target.mStatusLay = finder.findRequiredViewAsType(source, R.id.status_lay, "field 'mStatusLay'", LinearLayout.class);
    target.mReceivenameTv = finder.findRequiredViewAsType(source, R.id.receivename_tv, "field 'mReceivenameTv'", TextView.class);
    target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mRemarkTv = finder.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    target.mTotalpriceTv = finder.findRequiredViewAsType(source, R.id.totalprice_tv, "field 'mTotalpriceTv'", TextView.class);
    target.mPostpriceTv = finder.findRequiredViewAsType(source, R.id.postprice_tv, "field 'mPostpriceTv'", TextView.class);
    target.mRealpriceTv = finder.findRequiredViewAsType(source, R.id.realprice_tv, "field 'mRealpriceTv'", TextView.class);
    target.mOrderNoTv = finder.findRequiredViewAsType(source, R.id.order_no_tv, "field 'mOrderNoTv'", TextView.class);
    target.mOrderPayway3Tv = finder.findRequiredViewAsType(source, R.id.order_payway3_tv, "field 'mOrderPayway3Tv'", TextView.class);
    target.mPaywayLay = finder.findRequiredViewAsType(source, R.id.payway_lay, "field 'mPaywayLay'", LinearLayout.class);
    target.mOrderCreatetimeTv = finder.findRequiredViewAsType(source, R.id.order_createtime_tv, "field 'mOrderCreatetimeTv'", TextView.class);
    target.mOrderPlacetimeTv = finder.findRequiredViewAsType(source, R.id.order_placetime_tv, "field 'mOrderPlacetimeTv'", TextView.class);
    target.mOrderPlacetimeLay = finder.findRequiredViewAsType(source, R.id.order_placetime_lay, "field 'mOrderPlacetimeLay'", LinearLayout.class);
    // The lookup and the cast are separate steps so that the same view can both be stored in the
    // field and given the listener; the description names the field and the method for error
    // messages.
    view = finder.findRequiredView(source, R.id.contact_tv, "field 'mContactTv' and method 'onClick'");
    target.mContactTv = finder.castView(view, R.id.contact_tv, "field 'mContactTv'", TextView.class);
    contactView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable post has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onClick'");
    target.mPayTv = finder.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoodsHbzkTv = finder.findRequiredViewAsType(source, R.id.goods_hbzk_tv, "field 'mGoodsHbzkTv'", TextView.class);
    target.mBottomLay = finder.findRequiredViewAsType(source, R.id.bottom_lay, "field 'mBottomLay'", RelativeLayout.class);
    target.mRemarkLay = finder.findRequiredViewAsType(source, R.id.remark_lay, "field 'mRemarkLay'", RelativeLayout.class);
    target.mHbGoodsLay = finder.findRequiredViewAsType(source, R.id.hbgoods_lay, "field 'mHbGoodsLay'", HbGoodsLay.class);
    target.mWlTv = finder.findRequiredViewAsType(source, R.id.wl_tv, "field 'mWlTv'", TextView.class);
    target.mWltimeTv = finder.findRequiredViewAsType(source, R.id.wltime_tv, "field 'mWltimeTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.wl_lay, "field 'mWlLay' and method 'onClick'");
    target.mWlLay = finder.castView(view, R.id.wl_lay, "field 'mWlLay'", RelativeLayout.class);
    wlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", LinearLayout.class);
    target.mShopLogo = finder.findRequiredViewAsType(source, R.id.shop_logo, "field 'mShopLogo'", ImageView.class);
    target.mShopnameTv = finder.findRequiredViewAsType(source, R.id.shopname_tv, "field 'mShopnameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind before it touches fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mStatusIv = null;
    target.mStatusTv = null;
    target.mStatusdetailTv = null;
    target.mStatusLay = null;
    target.mReceivenameTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mRemarkTv = null;
    target.mTotalpriceTv = null;
    target.mPostpriceTv = null;
    target.mRealpriceTv = null;
    target.mOrderNoTv = null;
    target.mOrderPayway3Tv = null;
    target.mPaywayLay = null;
    target.mOrderCreatetimeTv = null;
    target.mOrderPlacetimeTv = null;
    target.mOrderPlacetimeLay = null;
    target.mContactTv = null;
    target.mPayTv = null;
    target.mGoodsHbzkTv = null;
    target.mBottomLay = null;
    target.mRemarkLay = null;
    target.mHbGoodsLay = null;
    target.mWlTv = null;
    target.mWltimeTv = null;
    target.mWlLay = null;
    target.mRootLay = null;
    target.mShopLogo = null;
    target.mShopnameTv = null;

    // The target's fields are already null at this point, so the saved references are the only way
    // left to reach these views.
    contactView.setOnClickListener(null);
    contactView = null;
    payView.setOnClickListener(null);
    payView = null;
    wlView.setOnClickListener(null);
    wlView = null;

    this.target = null;
  }
}
