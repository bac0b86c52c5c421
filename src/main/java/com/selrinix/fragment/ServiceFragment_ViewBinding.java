/*
 * Fills ServiceFragment's fifteen view fields by id from source. The city, category and sort
 * layouts also get click listeners that forward to the fragment's onClick. unbind nulls all of
 * those fields, removes the three listeners and marks the binding cleared, and it may run only
 * once.
 */
package com.selrinix.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind can still reach them
   * to remove their listeners after nulling the fragment's fields.
   */
  private View cityLayView;

  private View allchannelLayView;

  private View orderLayView;

  public ServiceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // For each clickable view, one findRequiredView lookup serves both the cast field and the
    // click listener.
    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.mainContent = finder.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.allchannelTv = finder.findRequiredViewAsType(source, R.id.allchannel_tv, "field 'allchannelTv'", TextView.class);
    target.orderTv = finder.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.city_lay, "field 'cityLay' and method 'onClick'");
    target.cityLay = finder.castView(view, R.id.city_lay, "field 'cityLay'", LinearLayout.class);
    cityLayView = view;
    // ButterKnife's debouncing listener lets a fast double tap reach onClick once, so the city
    // picker does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on, and onClick switches on its id to pick the category tab,
        // the sort tab or the city picker.
        target.onClick(p0);
      }
    });
    target.appbarLay = finder.findRequiredViewAsType(source, R.id.appbar_lay, "field 'appbarLay'", AppBarLayout.class);
    target.headerRecyclerView = finder.findRequiredViewAsType(source, R.id.header_recycler_view, "field 'headerRecyclerView'", CustomRecyclerView.class);
    target.cityTv = finder.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.searchEt = finder.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.allchannelV = finder.findRequiredViewAsType(source, R.id.allchannel_v, "field 'allchannelV'", ImageView.class);
    view = finder.findRequiredView(source, R.id.allchannel_lay, "field 'allchannelLay' and method 'onClick'");
    target.allchannelLay = finder.castView(view, R.id.allchannel_lay, "field 'allchannelLay'", RelativeLayout.class);
    allchannelLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderV = finder.findRequiredViewAsType(source, R.id.order_v, "field 'orderV'", ImageView.class);
    view = finder.findRequiredView(source, R.id.order_lay, "field 'orderLay' and method 'onClick'");
    target.orderLay = finder.castView(view, R.id.order_lay, "field 'orderLay'", RelativeLayout.class);
    orderLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parentLay = finder.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", LinearLayout.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mainContent = null;
    target.allchannelTv = null;
    target.orderTv = null;
    target.cityLay = null;
    target.appbarLay = null;
    target.headerRecyclerView = null;
    target.cityTv = null;
    target.searchEt = null;
    target.allchannelV = null;
    target.allchannelLay = null;
    target.orderV = null;
    target.orderLay = null;
    target.parentLay = null;
    target.listPullLayout = null;

    // The listeners are removed so that these views can no longer call into the fragment after
    // unbinding.
    cityLayView.setOnClickListener(null);
    cityLayView = null;
    allchannelLayView.setOnClickListener(null);
    allchannelLayView = null;
    orderLayView.setOnClickListener(null);
    orderLayView = null;

    // A null target marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
