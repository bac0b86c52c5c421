/*
 * Looks up each required child view of a CardXfmxItemView by id and stores it in the matching
 * field, then nulls those fields on unbind. The constructor must run before the view's fields are
 * used, and unbind works only once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class CardXfmxItemView_ViewBinding<T extends CardXfmxItemView> implements Unbinder {
  protected T target;

  public CardXfmxItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name appears in that error.
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = finder.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails at once rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.rootLay = null;

    this.target = null;
  }
}
