/*
 * Binds the service detail screen's views to fields of the target activity, sends clicks on the
 * buy and back views to its onClick, and undoes all of it in unbind. The constructor finds each
 * view by id in source through the Finder, which fails at once if a required view is missing or
 * has the wrong type. It keeps the two clickable views so their listeners can be removed later.
 * unbind may run only once after construction; a second call throws.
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

public class ServiceDetailActivity_ViewBinding<T extends ServiceDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View buyTvView;

  private View backIvView;

  public ServiceDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = finder.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.oldpriceTv = finder.findRequiredViewAsType(source, R.id.oldprice_tv, "field 'oldpriceTv'", TextView.class);
    target.priceLay = finder.findRequiredViewAsType(source, R.id.price_lay, "field 'priceLay'", LinearLayout.class);
    target.hongbaoTv = finder.findRequiredViewAsType(source, R.id.hongbao_tv, "field 'hongbaoTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", RelativeLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyTv = null;
    target.priceTv = null;
    target.oldpriceTv = null;
    target.priceLay = null;
    target.hongbaoTv = null;
    target.backIv = null;
    target.rootLay = null;
    target.mRecyclerView = null;

    buyTvView.setOnClickListener(null);
    buyTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;

    // With target nulled, any later unbind call fails the check at its start.
    this.target = null;
  }
}
