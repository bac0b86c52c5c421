/*
 * Butter Knife binding for ToolsEatDetailActivity that looks up the title and the result layout by
 * id and stores them in the activity's fields. It has no click handlers, so unbind only nulls the
 * two fields and clears target, and a second unbind throws.
 */
package com.selrinix.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

/**
 * Use this class as Unbinder for target whose type is com.selrinix.activity.ToolsEatDetailActivity
 * This class is generated. DON'T MODIFY THIS!
 */
public class ToolsEatDetailActivity_ViewBinding<T extends ToolsEatDetailActivity> implements Unbinder {
  protected T target;

  public ToolsEatDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mResultLay = finder.findRequiredViewAsType(source, R.id.result_lay, "field 'mResultLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mResultLay = null;

    this.target = null;
  }
}
