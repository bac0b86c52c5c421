/*
 * Fills the view fields of a PartnerActivity from source, looking each one up by resource id
 * through the Finder, and clears them again on unbind. Lookups go in declaration order, and the
 * first missing id, or a view of the wrong type, stops binding with an error that carries the
 * quoted field description. Unlike the order-detail binding, it sets no click listeners;
 * PartnerActivity registers its clicks itself in initListener.
 */
package com.selrinix.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.xsw_view.XswAutoVerticalScrollTextView;
import com.selrinix.R;

public class PartnerActivity_ViewBinding<T extends PartnerActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  protected T target;

  public PartnerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_partner_banner = finder.findRequiredViewAsType(source, R.id.iv_partner_banner, "field 'iv_partner_banner'", ImageView.class);
    // Bound with findRequiredView and no cast, because the field is declared as a plain View; it
    // serves as the anchor for the share window.
    target.ll_partner = finder.findRequiredView(source, R.id.ll_partner, "field 'll_partner'");
    // The scroll view must be an XswAutoVerticalScrollTextView, or the cast fails and binding
    // stops here.
    target.tv_partner_text1 = finder.findRequiredViewAsType(source, R.id.tv_partner_text1, "field 'tv_partner_text1'", XswAutoVerticalScrollTextView.class);
    target.tv_partner_introduced = finder.findRequiredViewAsType(source, R.id.tv_partner_introduced, "field 'tv_partner_introduced'", TextView.class);
    target.tv_partner_deal = finder.findRequiredViewAsType(source, R.id.tv_partner_deal, "field 'tv_partner_deal'", TextView.class);
    target.tv_partner_earn_rewards = finder.findRequiredViewAsType(source, R.id.tv_partner_earn_rewards, "field 'tv_partner_earn_rewards'", TextView.class);
    target.tv_partner_withdraw = finder.findRequiredViewAsType(source, R.id.tv_partner_withdraw, "field 'tv_partner_withdraw'", TextView.class);
    target.tv_partner_item1_title = finder.findRequiredViewAsType(source, R.id.tv_partner_item1_title, "field 'tv_partner_item1_title'", TextView.class);
    target.tv_partner_item2_title = finder.findRequiredViewAsType(source, R.id.tv_partner_item2_title, "field 'tv_partner_item2_title'", TextView.class);
    target.tv_partner_item3_title = finder.findRequiredViewAsType(source, R.id.tv_partner_item3_title, "field 'tv_partner_item3_title'", TextView.class);
    target.tv_partner_item4_title = finder.findRequiredViewAsType(source, R.id.tv_partner_item4_title, "field 'tv_partner_item4_title'", TextView.class);
    target.tv_partner_item1_des = finder.findRequiredViewAsType(source, R.id.tv_partner_item1_des, "field 'tv_partner_item1_des'", TextView.class);
    target.tv_partner_item2_des = finder.findRequiredViewAsType(source, R.id.tv_partner_item2_des, "field 'tv_partner_item2_des'", TextView.class);
    target.tv_partner_item3_des = finder.findRequiredViewAsType(source, R.id.tv_partner_item3_des, "field 'tv_partner_item3_des'", TextView.class);
    target.tv_partner_item4_des = finder.findRequiredViewAsType(source, R.id.tv_partner_item4_des, "field 'tv_partner_item4_des'", TextView.class);
    target.tv_partner_note = finder.findRequiredViewAsType(source, R.id.tv_partner_note, "field 'tv_partner_note'", TextView.class);
  }

  /**
   * Meant to run once, when the activity's views are released; afterwards the activity's view
   * fields are null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled, so the activity holds no view references after
    // unbinding.
    target.iv_partner_banner = null;
    target.ll_partner = null;
    target.tv_partner_text1 = null;
    target.tv_partner_introduced = null;
    target.tv_partner_deal = null;
    target.tv_partner_earn_rewards = null;
    target.tv_partner_withdraw = null;
    target.tv_partner_item1_title = null;
    target.tv_partner_item2_title = null;
    target.tv_partner_item3_title = null;
    target.tv_partner_item4_title = null;
    target.tv_partner_item1_des = null;
    target.tv_partner_item2_des = null;
    target.tv_partner_item3_des = null;
    target.tv_partner_item4_des = null;
    target.tv_partner_note = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}
