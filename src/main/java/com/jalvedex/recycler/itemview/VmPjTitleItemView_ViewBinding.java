/*
 * Looks up the two labels, the score layout and the StarLay of VmPjTitleItemView in the source by
 * id, checks each against its declared class, and stores them on the target. unbind clears those
 * four fields and the target reference, so it works only once; a second call throws
 * IllegalStateException.
 */
package com.jalvedex.recycler.itemview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.StarLay;

public class VmPjTitleItemView_ViewBinding<T extends VmPjTitleItemView> implements Unbinder {
  protected T target;

  public VmPjTitleItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fwpjTitleTv = finder.findRequiredViewAsType(source, R.id.fwpj_title_tv, "field 'fwpjTitleTv'", TextView.class);
    target.storeTv = finder.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.scoreLayout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    // The lookup casts to StarLay and throws if the view under that id is of another type.
    target.starlay = finder.findRequiredViewAsType(source, R.id.starlay, "field 'starlay'", StarLay.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fwpjTitleTv = null;
    target.storeTv = null;
    target.scoreLayout = null;
    target.starlay = null;

    this.target = null;
  }
}
