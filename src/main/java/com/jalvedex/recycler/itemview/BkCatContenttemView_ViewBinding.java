/*
 * Looks up the name text and root layout of a BkCatContenttemView by id through a ButterKnife
 * Finder, throwing with the field name if either is missing or of another type. unbind sets both
 * to null and can run only once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class BkCatContenttemView_ViewBinding<T extends BkCatContenttemView> implements Unbinder {
  /**
   * Set to null in unbind to mark the bindings as cleared.
   */
  protected T target;

  public BkCatContenttemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mRootLay = null;

    this.target = null;
  }
}
