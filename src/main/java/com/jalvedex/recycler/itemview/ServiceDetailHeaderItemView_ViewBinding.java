/*
 * Connects ServiceDetailHeaderItemView's fields to views found by id in a source, and disconnects
 * them later. The constructor looks up each view through the Finder and assigns it straight to the
 * target's package-visible field. unbind sets every one of those fields, and its own target
 * reference, back to null. Both lists must stay in step with the item view's @BindView fields: a
 * field added there needs a lookup here and a reset here.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.StarLay;

public class ServiceDetailHeaderItemView_ViewBinding<T extends ServiceDetailHeaderItemView> implements Unbinder {
  /**
   * Bound item view; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The lookups search the view tree of source; ButterKnife.bind(this) in the item view passes the
   * view itself as both target and source.
   */
  public ServiceDetailHeaderItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an exception when the id is missing from source or holds
    // another view type; the quoted text names the field in that error.
    target.detailOffIv = finder.findRequiredViewAsType(source, R.id.detail_off_iv, "field 'detailOffIv'", ImageView.class);
    target.viewpagerLay = finder.findRequiredViewAsType(source, R.id.viewpager_lay, "field 'viewpagerLay'", RelativeLayout.class);
    target.serviceNameTv = finder.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.serviceDetailTv = finder.findRequiredViewAsType(source, R.id.service_detail_tv, "field 'serviceDetailTv'", TextView.class);
    target.tagDdTv = finder.findRequiredViewAsType(source, R.id.tag_dd_tv, "field 'tagDdTv'", TextView.class);
    target.tagDjTv = finder.findRequiredViewAsType(source, R.id.tag_dj_tv, "field 'tagDjTv'", TextView.class);
    target.tagLayout = finder.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.storeTitleTv = finder.findRequiredViewAsType(source, R.id.store_title_tv, "field 'storeTitleTv'", TextView.class);
    target.storeNameTv = finder.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.busiTimeTv = finder.findRequiredViewAsType(source, R.id.busi_time_tv, "field 'busiTimeTv'", TextView.class);
    target.phoneIv = finder.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    // line is a plain View field, so it uses the untyped lookup with no class check.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.distanceTv = finder.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.addressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.flLay = finder.findRequiredViewAsType(source, R.id.fl_lay, "field 'flLay'", RelativeLayout.class);
    target.towalkTv = finder.findRequiredViewAsType(source, R.id.towalk_tv, "field 'towalkTv'", TextView.class);
    target.fwpjTitleTv = finder.findRequiredViewAsType(source, R.id.fwpj_title_tv, "field 'fwpjTitleTv'", TextView.class);
    target.storeTv = finder.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.scoreLayout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.starlay = finder.findRequiredViewAsType(source, R.id.starlay, "field 'starlay'", StarLay.class);
    target.flWifi = finder.findRequiredViewAsType(source, R.id.fl_wifi, "field 'flWifi'", LinearLayout.class);
    target.flPark = finder.findRequiredViewAsType(source, R.id.fl_park, "field 'flPark'", LinearLayout.class);
    target.flTea = finder.findRequiredViewAsType(source, R.id.fl_tea, "field 'flTea'", LinearLayout.class);
    target.flCard = finder.findRequiredViewAsType(source, R.id.fl_card, "field 'flCard'", LinearLayout.class);
    target.mStoreLay = finder.findRequiredViewAsType(source, R.id.store_lay, "field 'mStoreLay'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailOffIv = null;
    target.viewpagerLay = null;
    target.serviceNameTv = null;
    target.serviceDetailTv = null;
    target.tagDdTv = null;
    target.tagDjTv = null;
    target.tagLayout = null;
    target.storeTitleTv = null;
    target.storeNameTv = null;
    target.busiTimeTv = null;
    target.phoneIv = null;
    target.line = null;
    target.distanceTv = null;
    target.addressTv = null;
    target.flLay = null;
    target.towalkTv = null;
    target.fwpjTitleTv = null;
    target.storeTv = null;
    target.scoreLayout = null;
    target.starlay = null;
    target.flWifi = null;
    target.flPark = null;
    target.flTea = null;
    target.flCard = null;
    target.mStoreLay = null;

    this.target = null;
  }
}
