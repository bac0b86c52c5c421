/*
 * Finds the lookmorePjTv TextView of a StoreDetailVbItemView when constructed and clears it in
 * unbind(), after which the binder holds no target.
 */
package com.jalvedex.recycler.itemview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * 绑定 StoreDetailVbItemView 的控件；unbind() 后再次调用会抛异常
 */
public class StoreDetailVbItemView_ViewBinding<T extends StoreDetailVbItemView> implements Unbinder {
  protected T target;

  public StoreDetailVbItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The finder throws if the id is absent from source or the view is not a TextView, so a
    // missing view stops construction instead of leaving the field null.
    target.lookmorePjTv = finder.findRequiredViewAsType(source, R.id.lookmore_pj_tv, "field 'lookmorePjTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lookmorePjTv = null;

    // With the target gone, another unbind() is rejected by the null check.
    this.target = null;
  }
}
