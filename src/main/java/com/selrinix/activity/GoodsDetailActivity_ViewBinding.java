/*
 * Fills GoodsDetailActivity's seven view fields. Five of them are clickable, and each forwards its
 * clicks to target.onClick(View), which switches on the view id. unbind() nulls the fields,
 * detaches every listener, and may run only once.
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

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;

// Generated code from Butter Knife. Do not modify!
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The five views with listeners are kept in their own fields, so unbind() can detach their
   * listeners after the target's fields are nulled.
   */
  private View buyTvView;

  private View backIvView;

  private View customerServiceLayView;

  private View shopcarLayView;

  private View addtoshopcarTvView;

  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text if the id is missing, and castView then
    // checks the type.
    view = finder.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onClick'");
    target.mBuyTv = finder.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    buyTvView = view;
    // Every listener is debounced, so a double tap cannot open the spec popup twice or dial twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = finder.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // root_lay and recycler_view are only looked up and get no listener.
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.customer_service_lay, "field 'mCustomerServiceLay' and method 'onClick'");
    target.mCustomerServiceLay = finder.castView(view, R.id.customer_service_lay, "field 'mCustomerServiceLay'", LinearLayout.class);
    customerServiceLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopcar_lay, "field 'mShopcarLay' and method 'onClick'");
    target.mShopcarLay = finder.castView(view, R.id.shopcar_lay, "field 'mShopcarLay'", LinearLayout.class);
    shopcarLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addtoshopcar_tv, "field 'mAddtoshopcarTv' and method 'onClick'");
    target.mAddtoshopcarTv = finder.castView(view, R.id.addtoshopcar_tv, "field 'mAddtoshopcarTv'", TextView.class);
    addtoshopcarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBuyTv = null;
    target.mBackIv = null;
    target.mRootLay = null;
    target.mCustomerServiceLay = null;
    target.mShopcarLay = null;
    target.mAddtoshopcarTv = null;
    target.recyclerView = null;

    // Detaches each listener so the views no longer hold the activity through it.
    buyTvView.setOnClickListener(null);
    buyTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    customerServiceLayView.setOnClickListener(null);
    customerServiceLayView = null;
    shopcarLayView.setOnClickListener(null);
    shopcarLayView = null;
    addtoshopcarTvView.setOnClickListener(null);
    addtoshopcarTvView = null;

    this.target = null;
  }
}
