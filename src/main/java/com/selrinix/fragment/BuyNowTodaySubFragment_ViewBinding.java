/*
 * Binds the refresh view, the recycler view and the three countdown labels found in the source to
 * the fragment's package-visible fields. unbind clears them and drops the target.
 */
package com.selrinix.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class BuyNowTodaySubFragment_ViewBinding<T extends BuyNowTodaySubFragment> implements Unbinder {
  protected T target;

  public BuyNowTodaySubFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_buy_now_today_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_buy_now_today_recyclerview, "field 'mRecyclerView'", com.jalvedex.xsw_view.XswBaseRecyclerView.class);
    target.tv_buy_now_today_hour = finder.findRequiredViewAsType(source, R.id.tv_buy_now_today_hour, "field 'tv_buy_now_today_hour'", TextView.class);
    target.tv_buy_now_today_minute = finder.findRequiredViewAsType(source, R.id.tv_buy_now_today_minute, "field 'tv_buy_now_today_minute'", TextView.class);
    target.tv_buy_now_today_second = finder.findRequiredViewAsType(source, R.id.tv_buy_now_today_second, "field 'tv_buy_now_today_second'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its references to the views.
    target.mXRefreshView = null;
    target.mRecyclerView = null;
    target.tv_buy_now_today_hour = null;
    target.tv_buy_now_today_minute = null;
    target.tv_buy_now_today_second = null;

    this.target = null;
  }
}
