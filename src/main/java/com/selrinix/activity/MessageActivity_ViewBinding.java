/*
 * Binds the activity's title bar view when constructed and releases it in unbind(); target is
 * non-null only between construction and the first unbind(), so it also serves as the bound flag.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

/**
 * 绑定 MessageActivity 的控件；unbind() 后再次调用会抛异常
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails here if R.id.top is missing or is not a CommonTitle, so a
    // layout mismatch shows up at bind time.
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;

    this.target = null;
  }
}
