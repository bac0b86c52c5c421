/*
 * Connects the five view fields of StoreDetailVmItemView to children of the source, and later
 * clears them. The constructor stores the target and fills each field by id. unbind nulls the same
 * five fields and then the stored target, so a binding can be undone only once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class StoreDetailVmItemView_ViewBinding<T extends StoreDetailVmItemView> implements Unbinder {
  protected T target;

  public StoreDetailVmItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.lookmoreServiceTv = finder.findRequiredViewAsType(source, R.id.lookmore_service_tv, "field 'lookmoreServiceTv'", TextView.class);
    target.fwpjTitleTv = finder.findRequiredViewAsType(source, R.id.fwpj_title_tv, "field 'fwpjTitleTv'", TextView.class);
    target.scoreLay = finder.findRequiredViewAsType(source, R.id.score_lay, "field 'scoreLay'", LinearLayout.class);
    target.storeTv = finder.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.scoreLayout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lookmoreServiceTv = null;
    target.fwpjTitleTv = null;
    target.scoreLay = null;
    target.storeTv = null;
    target.scoreLayout = null;

    this.target = null;
  }
}
