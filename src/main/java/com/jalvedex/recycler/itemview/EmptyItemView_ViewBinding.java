/*
 * Assigns EmptyItemView's three view fields from the source by resource id when constructed, and
 * nulls them on unbind. Calling unbind a second time throws, because the first call already
 * cleared the held target.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class EmptyItemView_ViewBinding<T extends EmptyItemView> implements Unbinder {
  protected T target;

  public EmptyItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nodataIv = finder.findRequiredViewAsType(source, R.id.nodata_iv, "field 'nodataIv'", ImageView.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nodataLayout = finder.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nodataIv = null;
    target.titleTv = null;
    target.nodataLayout = null;

    // Clearing the target marks the bindings as released, so the guard above rejects any later
    // call.
    this.target = null;
  }
}
