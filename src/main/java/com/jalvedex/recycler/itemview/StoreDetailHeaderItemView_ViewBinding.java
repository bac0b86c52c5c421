/*
 * Fills every view field of the store detail header from the source view when it is constructed
 * and clears them all in unbind(). Each lookup is required and type-checked by Butter Knife, so a
 * layout missing an id or holding the wrong view type stops binding with an exception and names
 * the field. The header's own code, such as bindShopDetail(), relies on these fields being set
 * before it runs. After unbind() the binding is spent, and a second call throws.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;
import com.selrinix.defineview.StarLay;

public class StoreDetailHeaderItemView_ViewBinding<T extends StoreDetailHeaderItemView> implements Unbinder {
  /**
   * Points at the header being bound until unbind() clears it; a null value means the bindings are
   * already released.
   */
  protected T target;

  /**
   * Runs all twenty-five lookups straight away, so the header can be used as soon as this
   * constructor returns.
   */
  public StoreDetailHeaderItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The error-message strings only name the field for a failed lookup; changing a field name in
    // the header means changing it here too.
    target.viewpagerLay = finder.findRequiredViewAsType(source, R.id.viewpager_lay, "field 'viewpagerLay'", RelativeLayout.class);
    // StarLay is an app-specific view, so the layout must declare that exact class under this id
    // for the type check to pass.
    target.starlay = finder.findRequiredViewAsType(source, R.id.starlay, "field 'starlay'", StarLay.class);
    target.scoreTv = finder.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.servicepsTv = finder.findRequiredViewAsType(source, R.id.serviceps_tv, "field 'servicepsTv'", TextView.class);
    target.scoreLayout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.storeNameTv = finder.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storeTime = finder.findRequiredViewAsType(source, R.id.store_time, "field 'storeTime'", ImageView.class);
    target.busiTimeTv = finder.findRequiredViewAsType(source, R.id.busi_time_tv, "field 'busiTimeTv'", TextView.class);
    target.storeTimeLay = finder.findRequiredViewAsType(source, R.id.store_time_lay, "field 'storeTimeLay'", RelativeLayout.class);
    target.storeAddress2 = finder.findRequiredViewAsType(source, R.id.store_address2, "field 'storeAddress2'", ImageView.class);
    target.addressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.storeAddressLay = finder.findRequiredViewAsType(source, R.id.store_address_lay, "field 'storeAddressLay'", RelativeLayout.class);
    target.storeTel = finder.findRequiredViewAsType(source, R.id.store_tel, "field 'storeTel'", ImageView.class);
    target.storeTelTv = finder.findRequiredViewAsType(source, R.id.store_tel_tv, "field 'storeTelTv'", TextView.class);
    target.storeTelArrow = finder.findRequiredViewAsType(source, R.id.store_tel_arrow, "field 'storeTelArrow'", ImageView.class);
    target.storeTelLay = finder.findRequiredViewAsType(source, R.id.store_tel_lay, "field 'storeTelLay'", RelativeLayout.class);
    // The categories list must be a CustomRecyclerView, because the header calls its
    // initListLayout, clearItemViews and addItemViews methods.
    target.kindsRecyclerView = finder.findRequiredViewAsType(source, R.id.kinds_recycler_view, "field 'kindsRecyclerView'", CustomRecyclerView.class);
    target.storeTitleTv = finder.findRequiredViewAsType(source, R.id.store_title_tv, "field 'storeTitleTv'", TextView.class);
    // These four facility containers are LinearLayouts, and bindShopDetail() resizes each of them
    // to a quarter of the screen.
    target.flWifi = finder.findRequiredViewAsType(source, R.id.fl_wifi, "field 'flWifi'", LinearLayout.class);
    target.flPark = finder.findRequiredViewAsType(source, R.id.fl_park, "field 'flPark'", LinearLayout.class);
    target.flTea = finder.findRequiredViewAsType(source, R.id.fl_tea, "field 'flTea'", LinearLayout.class);
    target.flCard = finder.findRequiredViewAsType(source, R.id.fl_card, "field 'flCard'", LinearLayout.class);
    // flLay is the outer row that bindShopDetail() shows or hides as a whole.
    target.flLay = finder.findRequiredViewAsType(source, R.id.fl_lay, "field 'flLay'", RelativeLayout.class);
    target.storelogoIv = finder.findRequiredViewAsType(source, R.id.storelogo_iv, "field 'storelogoIv'", ImageView.class);
    target.distanceTv = finder.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
  }

  /**
   * Releases every view reference so the header no longer holds the views it was bound to.
   */
  @Override public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpagerLay = null;
    target.starlay = null;
    target.scoreTv = null;
    target.servicepsTv = null;
    target.scoreLayout = null;
    target.storeNameTv = null;
    target.storeTime = null;
    target.busiTimeTv = null;
    target.storeTimeLay = null;
    target.storeAddress2 = null;
    target.addressTv = null;
    target.storeAddressLay = null;
    target.storeTel = null;
    target.storeTelTv = null;
    target.storeTelArrow = null;
    target.storeTelLay = null;
    target.kindsRecyclerView = null;
    target.storeTitleTv = null;
    target.flWifi = null;
    target.flPark = null;
    target.flTea = null;
    target.flCard = null;
    target.flLay = null;
    target.storelogoIv = null;
    target.distanceTv = null;

    // Clearing this reference marks the binding as spent, which the guard above checks.
    this.target = null;
  }
}
