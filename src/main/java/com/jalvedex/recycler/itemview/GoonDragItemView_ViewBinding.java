/*
 * Finds the drag_lay RelativeLayout of a GoonDragItemView when constructed and clears it in
 * unbind(), after which the binder holds no target.
 */
package com.jalvedex.recycler.itemview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * 绑定 GoonDragItemView 的控件；unbind() 后再次调用会抛异常
 */
public class GoonDragItemView_ViewBinding<T extends GoonDragItemView> implements Unbinder {
  protected T target;

  public GoonDragItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The finder throws if source has no view with this id or the view is not a RelativeLayout, so
    // a mismatched layout fails at construction.
    target.drag_lay = finder.findRequiredViewAsType(source, R.id.drag_lay, "field 'drag_lay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drag_lay = null;

    // Clearing the target lets the null check reject any later unbind().
    this.target = null;
  }
}
