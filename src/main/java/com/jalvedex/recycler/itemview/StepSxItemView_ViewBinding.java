/*
 * Fills the two view fields of a StepSxItemView from the source view and clears them on unbind.
 * The lookups are required, so binding fails at once if the layout lacks either id. A binding can
 * be unbound only once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class StepSxItemView_ViewBinding<T extends StepSxItemView> implements Unbinder {
  protected T target;

  public StepSxItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.rootLay = null;

    // Dropping this reference is what makes a later unbind hit the guard above.
    this.target = null;
  }
}
