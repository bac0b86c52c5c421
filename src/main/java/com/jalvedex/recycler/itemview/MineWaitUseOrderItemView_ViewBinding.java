/*
 * Looks up each child view that MineWaitUseOrderItemView uses by resource id and stores it in the
 * matching field. It clears those fields again on unbind. The binding holds its target only until
 * unbind, so the binding can be undone exactly once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class MineWaitUseOrderItemView_ViewBinding<T extends MineWaitUseOrderItemView> implements Unbinder {
  protected T target;

  public MineWaitUseOrderItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType finds the view in source by id and casts it to the given class. A
    // missing view fails with an error that names the quoted field.
    target.serviceLogo = finder.findRequiredViewAsType(source, R.id.service_logo, "field 'serviceLogo'", ImageView.class);
    target.serviceName = finder.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.storeTv = finder.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.vercodeHintTv = finder.findRequiredViewAsType(source, R.id.vercode_hint_tv, "field 'vercodeHintTv'", TextView.class);
    target.vercodeTv = finder.findRequiredViewAsType(source, R.id.vercode_tv, "field 'vercodeTv'", TextView.class);
    target.normaloprBt = finder.findRequiredViewAsType(source, R.id.normalopr_bt, "field 'normaloprBt'", Button.class);
    target.bottomNormalLay = finder.findRequiredViewAsType(source, R.id.bottom_normal_lay, "field 'bottomNormalLay'", RelativeLayout.class);
    target.ysTimeTv = finder.findRequiredViewAsType(source, R.id.ys_time_tv, "field 'ysTimeTv'", TextView.class);
    target.ysOprBt = finder.findRequiredViewAsType(source, R.id.ys_opr_bt, "field 'ysOprBt'", Button.class);
    target.bottomYsLay = finder.findRequiredViewAsType(source, R.id.bottom_ys_lay, "field 'bottomYsLay'", RelativeLayout.class);
  }

  /**
   * Nulls every bound field so the item view no longer holds its child views. A second call throws
   * because target has already been cleared.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceLogo = null;
    target.serviceName = null;
    target.storeTv = null;
    target.vercodeHintTv = null;
    target.vercodeTv = null;
    target.normaloprBt = null;
    target.bottomNormalLay = null;
    target.ysTimeTv = null;
    target.ysOprBt = null;
    target.bottomYsLay = null;

    this.target = null;
  }
}
