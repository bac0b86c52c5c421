/*
 * Fills VtTitleView's image, title and bar fields by id lookup in source when constructed, and
 * clears them again on unbind.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class VtTitleView_ViewBinding<T extends VtTitleView> implements Unbinder {
  protected T target;

  public VtTitleView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The bar is looked up as a plain View, so no widget type is checked for it.
    target.barV = finder.findRequiredView(source, R.id.bar_v, "field 'barV'");
  }

  @Override public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIv = null;
    target.titleTv = null;
    target.barV = null;

    this.target = null;
  }
}
