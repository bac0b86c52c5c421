/*
 * Looks up the four required child views of a ChooseCityItemView by id, casts each to its declared
 * layout or text class and stores it in the matching field. unbind later nulls those same fields.
 * Unbinding twice throws IllegalStateException, because the target reference is dropped on the
 * first call.
 */
package com.jalvedex.recycler.itemview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ChooseCityItemView_ViewBinding<T extends ChooseCityItemView> implements Unbinder {
  protected T target;

  public ChooseCityItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here with the field name in the message,
    // before onBindViewHolder can use the field.
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", LinearLayout.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailTv = finder.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.nameLay = finder.findRequiredViewAsType(source, R.id.name_lay, "field 'nameLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLay = null;
    target.nameTv = null;
    target.detailTv = null;
    target.nameLay = null;

    // Clearing target is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
