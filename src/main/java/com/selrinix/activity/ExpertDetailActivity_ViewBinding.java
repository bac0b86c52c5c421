/*
 * Connects ExpertDetailActivity to its layout. The constructor assigns each view found by id to
 * the matching activity field and routes clicks on phone_lay and back_iv to the activity's
 * onClick(View). It keeps those two views so unbind can detach their listeners. unbind clears
 * everything and may run only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ExpertDetailActivity_ViewBinding<T extends ExpertDetailActivity> implements Unbinder {
  protected T target;

  private View phoneLayView;
  private View backView;

  public ExpertDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // of another type, so the layout must contain all of these ids.
    target.zjZxrcTv = finder.findRequiredViewAsType(source, R.id.zj_zxrc_tv, "field 'zjZxrcTv'", TextView.class);
    target.avatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailTv = finder.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.zjHplTv = finder.findRequiredViewAsType(source, R.id.zj_hpl_tv, "field 'zjHplTv'", TextView.class);
    target.zjRdzxTv = finder.findRequiredViewAsType(source, R.id.zj_rdzx_tv, "field 'zjRdzxTv'", TextView.class);
    target.zjSclyTv = finder.findRequiredViewAsType(source, R.id.zj_scly_tv, "field 'zjSclyTv'", TextView.class);
    target.zjJybjTv = finder.findRequiredViewAsType(source, R.id.zj_jybj_tv, "field 'zjJybjTv'", TextView.class);
    target.zjCyjlTv = finder.findRequiredViewAsType(source, R.id.zj_cyjl_tv, "field 'zjCyjlTv'", TextView.class);
    target.servicetimeTv = finder.findRequiredViewAsType(source, R.id.servicetime_tv, "field 'servicetimeTv'", TextView.class);
    // phone_lay fills phoneLay and also gets a click handler; the view is kept in phoneLayView so
    // unbind can remove the listener later.
    view = finder.findRequiredView(source, R.id.phone_lay, "field 'phoneLay' and method 'onClick'");
    target.phoneLay = finder.castView(view, R.id.phone_lay, "field 'phoneLay'", LinearLayout.class);
    phoneLayView = view;
    // The clicked view is passed on, so the single onClick(View) can tell the two tap targets
    // apart by id. The debouncing listener ignores a tap that follows right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.pricedetailTv = finder.findRequiredViewAsType(source, R.id.pricedetail_tv, "field 'pricedetailTv'", TextView.class);
    target.membermfTv = finder.findRequiredViewAsType(source, R.id.membermf_tv, "field 'membermfTv'", TextView.class);
    target.bottomLay = finder.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottomLay'", RelativeLayout.class);
    // back_iv is bound the same way as phone_lay and goes to the same onClick(View), which
    // branches on its id.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once bindings are cleared, target is null, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zjZxrcTv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.detailTv = null;
    target.zjHplTv = null;
    target.zjRdzxTv = null;
    target.zjSclyTv = null;
    target.zjJybjTv = null;
    target.zjCyjlTv = null;
    target.servicetimeTv = null;
    target.phoneLay = null;
    target.priceTv = null;
    target.pricedetailTv = null;
    target.membermfTv = null;
    target.bottomLay = null;
    target.backIv = null;

    // Both stored click targets lose their listeners, which drops the references to the activity;
    // the stored views are then cleared as well.
    phoneLayView.setOnClickListener(null);
    phoneLayView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last is what marks this binding as used up for the check at the top of
    // unbind.
    this.target = null;
  }
}
