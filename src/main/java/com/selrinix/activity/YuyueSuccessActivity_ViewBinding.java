/*
 * Butter Knife binding for YuyueSuccessActivity. The constructor looks up each view by id in the
 * source, casts it and stores it in the matching activity field. It also hooks the contact-service
 * and update buttons to the activity's onClick. unbind reverses this: it clears every field,
 * detaches both click listeners and drops the target, so it can run only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class YuyueSuccessActivity_ViewBinding<T extends YuyueSuccessActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this button. updateView serves the same
   * purpose for the update button.
   */
  private View contactServiceView;

  private View updateView;

  /**
   * @param target Target activity for binding views and methods.
   * @param source The view source
   */
  public YuyueSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.resultIv = finder.findRequiredViewAsType(source, R.id.result_iv, "field 'resultIv'", ImageView.class);
    target.contactPersonTv = finder.findRequiredViewAsType(source, R.id.contact_person_tv, "field 'contactPersonTv'", TextView.class);
    target.contactPersonLay = finder.findRequiredViewAsType(source, R.id.contact_person_lay, "field 'contactPersonLay'", LinearLayout.class);
    target.scsjhintTv = finder.findRequiredViewAsType(source, R.id.scsjhint_tv, "field 'scsjhintTv'", TextView.class);
    target.scsjTv = finder.findRequiredViewAsType(source, R.id.scsj_tv, "field 'scsjTv'", TextView.class);
    target.yytimeTv = finder.findRequiredViewAsType(source, R.id.yytime_tv, "field 'yytimeTv'", TextView.class);
    target.addressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.scyyTv = finder.findRequiredViewAsType(source, R.id.scyy_tv, "field 'scyyTv'", TextView.class);
    target.hospitalAddressTv = finder.findRequiredViewAsType(source, R.id.hospital_address_tv, "field 'hospitalAddressTv'", TextView.class);
    target.scTv = finder.findRequiredViewAsType(source, R.id.sc_tv, "field 'scTv'", Button.class);
    target.destinationTv = finder.findRequiredViewAsType(source, R.id.destination_tv, "field 'destinationTv'", Button.class);
    target.wayTv = finder.findRequiredViewAsType(source, R.id.way_tv, "field 'wayTv'", Button.class);
    // Views that have a click handler are found and cast in two steps, so the same view can be
    // kept and given a listener.
    view = finder.findRequiredView(source, R.id.contact_service_bt, "field 'contactServiceBt' and method 'onClick'");
    target.contactServiceBt = finder.castView(view, R.id.contact_service_bt, "field 'contactServiceBt'", Button.class);
    contactServiceView = view;
    // DebouncingOnClickListener ignores further clicks in quick succession, so a double tap
    // triggers one call. The click goes to the activity's onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_bt, "field 'updateBt' and method 'onClick'");
    target.updateBt = finder.castView(view, R.id.update_bt, "field 'updateBt'", Button.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resultLay = finder.findRequiredViewAsType(source, R.id.result_lay, "field 'resultLay'", LinearLayout.class);
    target.contactPhoneTv = finder.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'contactPhoneTv'", TextView.class);
    target.resultTv = finder.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // A second call finds target already null and throws instead of touching fields that have been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.resultIv = null;
    target.contactPersonTv = null;
    target.contactPersonLay = null;
    target.scsjhintTv = null;
    target.scsjTv = null;
    target.yytimeTv = null;
    target.addressTv = null;
    target.scyyTv = null;
    target.hospitalAddressTv = null;
    target.scTv = null;
    target.destinationTv = null;
    target.wayTv = null;
    target.contactServiceBt = null;
    target.updateBt = null;
    target.resultLay = null;
    target.contactPhoneTv = null;
    target.resultTv = null;

    // Removing the listeners drops the inner classes that hold target, so the views no longer
    // reference the activity.
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
