/*
 * Generated ButterKnife binding that sets NewsActivity's title view from the layout and nulls it
 * in unbind.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  public NewsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;

    this.target = null;
  }
}
