/*
 * Fills the name label and root layout of TjAllItemView from the source by id. On unbind it clears
 * both fields and then its own target reference, so a second unbind throws.
 */
package com.jalvedex.recycler.itemview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class TjAllItemView_ViewBinding<T extends TjAllItemView> implements Unbinder {
  protected T target;

  public TjAllItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, with the quoted field
    // name in the message.
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.rootLay = null;

    this.target = null;
  }
}
