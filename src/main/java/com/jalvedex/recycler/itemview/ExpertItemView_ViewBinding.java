/*
 * Assigns all ten of ExpertItemView's bound view fields from the source by resource id when
 * constructed, and sets each back to null on unbind. It keeps the target only so unbind can reach
 * it. Calling unbind a second time throws, because the held target was cleared by the first call.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ExpertItemView_ViewBinding<T extends ExpertItemView> implements Unbinder {
  protected T target;

  public ExpertItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailTv = finder.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.nameLay = finder.findRequiredViewAsType(source, R.id.name_lay, "field 'nameLay'", LinearLayout.class);
    target.contentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceminuteTv = finder.findRequiredViewAsType(source, R.id.priceminute_tv, "field 'priceminuteTv'", TextView.class);
    target.zxcountTv = finder.findRequiredViewAsType(source, R.id.zxcount_tv, "field 'zxcountTv'", TextView.class);
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", RelativeLayout.class);
    // Each lookup is independent, so xmTv coming after rootLay does not affect the result.
    target.xmTv = finder.findRequiredViewAsType(source, R.id.xm_tv, "field 'xmTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIv = null;
    target.nameTv = null;
    target.detailTv = null;
    target.nameLay = null;
    target.contentTv = null;
    target.priceTv = null;
    target.priceminuteTv = null;
    target.zxcountTv = null;
    target.rootLay = null;
    target.xmTv = null;

    // Dropping the reference releases the item view and marks these bindings as cleared.
    this.target = null;
  }
}
