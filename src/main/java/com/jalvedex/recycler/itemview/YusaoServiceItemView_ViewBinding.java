/*
 * Wires YusaoServiceItemView's ten widget fields to views found in source when constructed, and
 * releases them on unbind. The constructor must run before the item view touches any field, and
 * unbind must run at most once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class YusaoServiceItemView_ViewBinding<T extends YusaoServiceItemView> implements Unbinder {
  protected T target;

  public YusaoServiceItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call requires the id to exist in source and to match the given
    // widget class; the quoted field name is used in the error message when it does not.
    target.imgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.serviceNameTv = finder.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.serviceDetailTv = finder.findRequiredViewAsType(source, R.id.service_detail_tv, "field 'serviceDetailTv'", TextView.class);
    target.tagDdTv = finder.findRequiredViewAsType(source, R.id.tag_dd_tv, "field 'tagDdTv'", TextView.class);
    target.tagDjTv = finder.findRequiredViewAsType(source, R.id.tag_dj_tv, "field 'tagDjTv'", TextView.class);
    target.tagLayout = finder.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", RelativeLayout.class);
    target.distanceTv = finder.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.dayTv = finder.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag: it is null only after a previous unbind, so
    // a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, ten in all, and any field added above
    // needs a matching line here.
    target.imgIv = null;
    target.serviceNameTv = null;
    target.serviceDetailTv = null;
    target.tagDdTv = null;
    target.tagDjTv = null;
    target.tagLayout = null;
    target.priceTv = null;
    target.rootLay = null;
    target.distanceTv = null;
    target.dayTv = null;

    this.target = null;
  }
}
