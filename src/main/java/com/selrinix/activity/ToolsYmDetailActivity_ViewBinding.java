/*
 * Binds the detail screen's title, image, name text and three section text views from the source
 * into the activity. Each lookup is required and fails, quoting the field name, if the view is
 * missing or of the wrong type. No listeners are set. unbind nulls the six fields and then target,
 * so a second call throws.
 */
package com.selrinix.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class ToolsYmDetailActivity_ViewBinding<T extends ToolsYmDetailActivity> implements Unbinder {
  protected T target;

  public ToolsYmDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mYmIv = finder.findRequiredViewAsType(source, R.id.ym_iv, "field 'mYmIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mToolsYmIntroduce = finder.findRequiredViewAsType(source, R.id.tools_ym_introduce, "field 'mToolsYmIntroduce'", TextView.class);
    target.mToolsYmPrevent = finder.findRequiredViewAsType(source, R.id.tools_ym_prevent, "field 'mToolsYmPrevent'", TextView.class);
    target.mToolsYmImmunityprogramm = finder.findRequiredViewAsType(source, R.id.tools_ym_immunityprogramm, "field 'mToolsYmImmunityprogramm'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mYmIv = null;
    target.mNameTv = null;
    target.mToolsYmIntroduce = null;
    target.mToolsYmPrevent = null;
    target.mToolsYmImmunityprogramm = null;

    this.target = null;
  }
}
