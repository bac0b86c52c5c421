/*
 * Connects a ServiceItemView's view fields to the views in its layout and later disconnects them.
 * The constructor looks up fifteen ids in the given source and stores each typed view on the
 * target. unbind clears those same fields and the held target, so it can succeed only once per
 * binding.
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

public class ServiceItemView_ViewBinding<T extends ServiceItemView> implements Unbinder {
  /**
   * Holds the bound view until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public ServiceItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: Butter Knife's finder throws if the id is absent from source or the
    // view is not of the given class, and the quoted field name goes into that error message.
    target.imgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.storeNameTv = finder.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.serviceNameTv = finder.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.storeTv = finder.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.scoreLayout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.tagDdTv = finder.findRequiredViewAsType(source, R.id.tag_dd_tv, "field 'tagDdTv'", TextView.class);
    target.tagDjTv = finder.findRequiredViewAsType(source, R.id.tag_dj_tv, "field 'tagDjTv'", TextView.class);
    target.tagLayout = finder.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.dayTv = finder.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.oldpriceTv = finder.findRequiredViewAsType(source, R.id.oldprice_tv, "field 'oldpriceTv'", TextView.class);
    target.hbTv = finder.findRequiredViewAsType(source, R.id.hb_tv, "field 'hbTv'", TextView.class);
    target.distanceTv = finder.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.starlay = finder.findRequiredViewAsType(source, R.id.starlay, "field 'starlay'", StarLay.class);
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIv = null;
    target.storeNameTv = null;
    target.serviceNameTv = null;
    target.storeTv = null;
    target.scoreLayout = null;
    target.tagDdTv = null;
    target.tagDjTv = null;
    target.tagLayout = null;
    target.priceTv = null;
    target.dayTv = null;
    target.oldpriceTv = null;
    target.hbTv = null;
    target.distanceTv = null;
    target.starlay = null;
    target.rootLay = null;

    // Dropping the reference last releases the view and arms the check above.
    this.target = null;
  }
}
