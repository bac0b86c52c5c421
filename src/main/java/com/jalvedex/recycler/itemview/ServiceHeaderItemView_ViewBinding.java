/*
 * Sets ServiceHeaderItemView's image, name and root layout fields from views found by id in
 * source, and clears them on unbind. Every lookup is required, so a layout missing one of these
 * ids fails when the binding is made.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ServiceHeaderItemView_ViewBinding<T extends ServiceHeaderItemView> implements Unbinder {
  protected T target;

  public ServiceHeaderItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIv = null;
    target.nameTv = null;
    target.rootLay = null;

    this.target = null;
  }
}
