/*
 * Finds the title view of a CouponActivity in the source by id and stores it in mTop. unbind
 * clears that field and the held target, and can run only once.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  public CouponActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;

    this.target = null;
  }
}
