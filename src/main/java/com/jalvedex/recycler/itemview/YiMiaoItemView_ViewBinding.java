/*
 * Assigns YiMiaoItemView's time TextView, part container LinearLayout and root RelativeLayout by
 * required id lookup in source, and nulls all three on unbind.
 */
package com.jalvedex.recycler.itemview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class YiMiaoItemView_ViewBinding<T extends YiMiaoItemView> implements Unbinder {
  protected T target;

  public YiMiaoItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mPartParentLay = finder.findRequiredViewAsType(source, R.id.part_parent_lay, "field 'mPartParentLay'", LinearLayout.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once; target is nulled at the end, so a repeat call throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mPartParentLay = null;
    target.mRootLay = null;

    this.target = null;
  }
}
