/*
 * Binds SuccessActivity's title field to the required R.id.top view and clears it on unbind; a
 * second unbind throws IllegalStateException because target is already null.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class SuccessActivity_ViewBinding<T extends SuccessActivity>
    implements Unbinder {
  protected T target;

  public SuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.top, "field 'title'", CommonTitle.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
