/*
 * Wires the eight views a HomeCareNotice needs into its fields by resource id, and can clear them
 * again. The constructor looks up each view in source through the Finder and stores it on the
 * target. unbind nulls the same fields and then drops its own reference, so each binding can be
 * undone only once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class HomeCareNotice_ViewBinding<T extends HomeCareNotice> implements Unbinder {
  /**
   * Holds the view whose fields were filled; a null value marks the binding as already cleared.
   */
  protected T target;

  public HomeCareNotice_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mNormalIv = finder.findRequiredViewAsType(source, R.id.normal_iv, "field 'mNormalIv'", ImageView.class);
    target.mNormalTv = finder.findRequiredViewAsType(source, R.id.normal_tv, "field 'mNormalTv'", TextView.class);
    target.mNormalTimeTv = finder.findRequiredViewAsType(source, R.id.normal_time_tv, "field 'mNormalTimeTv'", TextView.class);
    target.mNormalLay = finder.findRequiredViewAsType(source, R.id.normal_lay, "field 'mNormalLay'", RelativeLayout.class);
    target.mSpecialIv = finder.findRequiredViewAsType(source, R.id.special_iv, "field 'mSpecialIv'", ImageView.class);
    target.mSpecialTv = finder.findRequiredViewAsType(source, R.id.special_tv, "field 'mSpecialTv'", TextView.class);
    target.mSpecialLay = finder.findRequiredViewAsType(source, R.id.special_lay, "field 'mSpecialLay'", RelativeLayout.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding ends here, because the first call nulls the stored
    // target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNormalIv = null;
    target.mNormalTv = null;
    target.mNormalTimeTv = null;
    target.mNormalLay = null;
    target.mSpecialIv = null;
    target.mSpecialTv = null;
    target.mSpecialLay = null;
    target.mRootLay = null;

    this.target = null;
  }
}
