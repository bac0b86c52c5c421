/*
 * Assigns CardDetailActivity's annotated fields to views found in the source, and attaches click
 * listeners on the balance and phone rows that forward to the activity's onClick. The constructor
 * does every lookup at once. unbind reverses the work by nulling each field, removing both
 * listeners and dropping the target, and it may be called only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

// Generated code from Butter Knife. Do not modify!
public class CardDetailActivity_ViewBinding<T extends CardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on, after the activity's
   * own field has been nulled.
   */
  private View cardYeLayView;

  private View cardPhoneLayView;

  public CardDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levTv = finder.findRequiredViewAsType(source, R.id.lev_tv, "field 'levTv'", TextView.class);
    target.cardArrowIv = finder.findRequiredViewAsType(source, R.id.card_arrow_iv, "field 'cardArrowIv'", ImageView.class);
    target.cardYeTv = finder.findRequiredViewAsType(source, R.id.card_ye_tv, "field 'cardYeTv'", TextView.class);
    // The balance row is fetched once and used both for the field and for the listener, which is
    // why the description names both.
    view = finder.findRequiredView(source, R.id.card_ye_lay, "field 'cardYeLay' and method 'onClick'");
    target.cardYeLay = finder.castView(view, R.id.card_ye_lay, "field 'cardYeLay'", RelativeLayout.class);
    cardYeLayView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to onClick, which tells
    // the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardStoreTv = finder.findRequiredViewAsType(source, R.id.card_store_tv, "field 'cardStoreTv'", TextView.class);
    target.cardNumTv = finder.findRequiredViewAsType(source, R.id.card_num_tv, "field 'cardNumTv'", TextView.class);
    target.cardPhoneIv = finder.findRequiredViewAsType(source, R.id.card_phone_iv, "field 'cardPhoneIv'", ImageView.class);
    target.cardPhoneTv = finder.findRequiredViewAsType(source, R.id.card_phone_tv, "field 'cardPhoneTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.card_phone_lay, "field 'cardPhoneLay' and method 'onClick'");
    target.cardPhoneLay = finder.castView(view, R.id.card_phone_lay, "field 'cardPhoneLay'", RelativeLayout.class);
    cardPhoneLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardSmhintTv = finder.findRequiredViewAsType(source, R.id.card_smhint_tv, "field 'cardSmhintTv'", TextView.class);
    target.cardSmTv = finder.findRequiredViewAsType(source, R.id.card_sm_tv, "field 'cardSmTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.nameTv = null;
    target.levTv = null;
    target.cardArrowIv = null;
    target.cardYeTv = null;
    target.cardYeLay = null;
    target.cardStoreTv = null;
    target.cardNumTv = null;
    target.cardPhoneIv = null;
    target.cardPhoneTv = null;
    target.cardPhoneLay = null;
    target.cardSmhintTv = null;
    target.cardSmTv = null;

    // Listeners are removed through the kept view references, since the activity fields were
    // already nulled above.
    cardYeLayView.setOnClickListener(null);
    cardYeLayView = null;
    cardPhoneLayView.setOnClickListener(null);
    cardPhoneLayView = null;

    this.target = null;
  }
}
