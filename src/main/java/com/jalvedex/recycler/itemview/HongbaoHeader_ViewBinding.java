/*
 * Looks up the header's two action layouts and its amount label by id and stores them on
 * HongbaoHeader. unbind nulls the three fields and forgets the target, and works only once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class HongbaoHeader_ViewBinding<T extends HongbaoHeader> implements Unbinder {
  protected T target;

  public HongbaoHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at once if the id is missing or the view is not a LinearLayout, and names getLay in
    // the error.
    target.getLay = finder.findRequiredViewAsType(source, R.id.get_lay, "field 'getLay'", LinearLayout.class);
    target.useLay = finder.findRequiredViewAsType(source, R.id.use_lay, "field 'useLay'", LinearLayout.class);
    target.yeTv = finder.findRequiredViewAsType(source, R.id.ye_tv, "field 'yeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The stored target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.getLay = null;
    target.useLay = null;
    target.yeTv = null;

    this.target = null;
  }
}
