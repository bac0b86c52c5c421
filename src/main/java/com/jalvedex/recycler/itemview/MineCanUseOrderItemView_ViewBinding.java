/*
 * Looks up each annotated view of a MineCanUseOrderItemView by id in source and stores it in the
 * matching field, then clears those fields again in unbind.
 */
package com.jalvedex.recycler.itemview;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class MineCanUseOrderItemView_ViewBinding<T extends MineCanUseOrderItemView> implements Unbinder {
  protected T target;

  public MineCanUseOrderItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType casts the view to the given class and fails with an error naming the
    // quoted field if the id is missing, so a layout lacking any one of these six ids stops
    // binding at that line.
    target.serviceLogo = finder.findRequiredViewAsType(source, R.id.service_logo, "field 'serviceLogo'", ImageView.class);
    target.serviceName = finder.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.storeTv = finder.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.vercodeHintTv = finder.findRequiredViewAsType(source, R.id.vercode_hint_tv, "field 'vercodeHintTv'", TextView.class);
    target.vercodeTv = finder.findRequiredViewAsType(source, R.id.vercode_tv, "field 'vercodeTv'", TextView.class);
    target.oprBt = finder.findRequiredViewAsType(source, R.id.opr_bt, "field 'oprBt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceLogo = null;
    target.serviceName = null;
    target.storeTv = null;
    target.vercodeHintTv = null;
    target.vercodeTv = null;
    target.oprBt = null;

    this.target = null;
  }
}
