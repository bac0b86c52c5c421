/*
 * Finds the yeTv TextView of a CardYeHeader when constructed and clears it in unbind(), after
 * which the binder holds no target.
 */
package com.jalvedex.recycler.itemview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * 绑定 CardYeHeader 的控件；unbind() 后再次调用会抛异常
 */
public class CardYeHeader_ViewBinding<T extends CardYeHeader> implements Unbinder {
  protected T target;

  public CardYeHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The finder searches source for this id and throws if the view is missing or is not a
    // TextView, so a layout without it fails here rather than later.
    target.yeTv = finder.findRequiredViewAsType(source, R.id.ye_tv, "field 'yeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yeTv = null;

    // Dropping the target is what makes a second unbind() hit the null check above.
    this.target = null;
  }
}
