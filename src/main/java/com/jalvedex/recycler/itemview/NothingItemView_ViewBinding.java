/*
 * Finds the mxTv TextView of a NothingItemView when constructed and clears it in unbind(), after
 * which the binder holds no target.
 */
package com.jalvedex.recycler.itemview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * 绑定 NothingItemView 的控件；unbind() 后再次调用会抛异常
 */
public class NothingItemView_ViewBinding<T extends NothingItemView> implements Unbinder {
  protected T target;

  public NothingItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The finder throws when source lacks this id or the view is not a TextView, so the target
    // never receives a null field here.
    target.mxTv = finder.findRequiredViewAsType(source, R.id.mx_tv, "field 'mxTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mxTv = null;

    // Once the target is null, a repeated unbind() fails the check above.
    this.target = null;
  }
}
