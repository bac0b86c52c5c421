/*
 * Binds StoreServiceActivity's views and click handlers: the constructor finds each required view
 * by id in source, stores it on the target's fields and routes clicks on the channel tab, sort tab
 * and back icon to target.onClick(View). unbind reverses this, clearing the target's fields and
 * the three listeners, and may run only once.
 */
package com.selrinix.activity;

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

public class StoreServiceActivity_ViewBinding<T extends StoreServiceActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here because the target's fields are nulled in unbind, yet their
   * listeners still have to be removed.
   */
  private View allchannelView;

  private View orderView;

  private View backView;

  public StoreServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.searchEt = finder.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.allchannelTv = finder.findRequiredViewAsType(source, R.id.allchannel_tv, "field 'allchannelTv'", TextView.class);
    target.allchannelV = finder.findRequiredViewAsType(source, R.id.allchannel_v, "field 'allchannelV'", ImageView.class);
    // Found once and then cast, because the same view both fills a field and receives a listener.
    view = finder.findRequiredView(source, R.id.allchannel_lay, "field 'allchannelLay' and method 'onClick'");
    target.allchannelLay = finder.castView(view, R.id.allchannel_lay, "field 'allchannelLay'", RelativeLayout.class);
    allchannelView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding; target.onClick tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderTv = finder.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.orderV = finder.findRequiredViewAsType(source, R.id.order_v, "field 'orderV'", ImageView.class);
    view = finder.findRequiredView(source, R.id.order_lay, "field 'orderLay' and method 'onClick'");
    target.orderLay = finder.castView(view, R.id.order_lay, "field 'orderLay'", RelativeLayout.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.parentLay = finder.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", LinearLayout.class);
    target.tjLay = finder.findRequiredViewAsType(source, R.id.tj_lay, "field 'tjLay'", RelativeLayout.class);
    // back_iv has no field on the target; it is bound only for its click method.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEt = null;
    target.allchannelTv = null;
    target.allchannelV = null;
    target.allchannelLay = null;
    target.orderTv = null;
    target.orderV = null;
    target.orderLay = null;
    target.recyclerView = null;
    target.listPullLayout = null;
    target.parentLay = null;
    target.tjLay = null;

    // Listeners are removed so the views stop holding the target through these anonymous
    // callbacks.
    allchannelView.setOnClickListener(null);
    allchannelView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
