/*
 * Fills the five view fields of a CareNoticeItemView by looking up required child views by id and
 * casting each to its declared class, then nulls the same five fields on unbind. The target is
 * held only until unbind, and a second unbind throws IllegalStateException.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class CareNoticeItemView_ViewBinding<T extends CareNoticeItemView> implements Unbinder {
  protected T target;

  public CareNoticeItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message. A layout mismatch therefore shows up at bind time instead of as a null field later.
    target.mNormalIv = finder.findRequiredViewAsType(source, R.id.normal_iv, "field 'mNormalIv'", ImageView.class);
    target.mNormalTv = finder.findRequiredViewAsType(source, R.id.normal_tv, "field 'mNormalTv'", TextView.class);
    target.mNormalTimeTv = finder.findRequiredViewAsType(source, R.id.normal_time_tv, "field 'mNormalTimeTv'", TextView.class);
    target.mNormalLay = finder.findRequiredViewAsType(source, R.id.normal_lay, "field 'mNormalLay'", RelativeLayout.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNormalIv = null;
    target.mNormalTv = null;
    target.mNormalTimeTv = null;
    target.mNormalLay = null;
    target.mRootLay = null;

    // Dropping the target reference marks the binding as cleared for the check at the top of
    // unbind.
    this.target = null;
  }
}
