/*
 * Fills ToolsBcDetailActivity's title and value fields from the source through the Finder, and
 * unbind clears both and the target. A required id missing from the layout makes construction
 * fail.
 */
package com.selrinix.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class ToolsBcDetailActivity_ViewBinding<T extends ToolsBcDetailActivity> implements Unbinder {
  protected T target;

  public ToolsBcDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mValueTv = finder.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mValueTv = null;

    this.target = null;
  }
}
