/*
 * Assigns DisableGoodsItemTitle's three view fields from the source by resource id when
 * constructed, and nulls them on unbind. A second unbind throws, because the held target is
 * already null.
 */
package com.jalvedex.recycler.itemview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class DisableGoodsItemTitle_ViewBinding<T extends DisableGoodsItemTitle> implements Unbinder {
  protected T target;

  public DisableGoodsItemTitle_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCountTv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mClearTv = finder.findRequiredViewAsType(source, R.id.clear_tv, "field 'mClearTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountTv = null;
    target.mClearTv = null;
    target.mRootLay = null;

    // Clearing the target marks the bindings as released, so the guard above rejects any later
    // call.
    this.target = null;
  }
}
