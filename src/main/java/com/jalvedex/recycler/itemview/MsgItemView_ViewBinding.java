/*
 * Assigns MsgItemView's five child views by resource id and clears them again on unbind.
 */
package com.jalvedex.recycler.itemview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class MsgItemView_ViewBinding<T extends MsgItemView> implements Unbinder {
  protected T target;

  public MsgItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view of the given type in source; the quoted field name appears in
    // the failure message.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mNumberTv = finder.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  /**
   * Can run only once; a second call finds target null and throws IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mNumberTv = null;
    target.mTimeTv = null;
    target.mRootLay = null;

    this.target = null;
  }
}
