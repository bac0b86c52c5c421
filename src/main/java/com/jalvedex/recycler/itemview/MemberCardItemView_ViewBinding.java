/*
 * Fills the logo, name and level fields of a MemberCardItemView from the source during
 * construction and nulls them on unbind. A missing or mistyped view throws during construction.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class MemberCardItemView_ViewBinding<T extends MemberCardItemView> implements Unbinder {
  protected T target;

  public MemberCardItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.logoIv = finder.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levTv = finder.findRequiredViewAsType(source, R.id.lev_tv, "field 'levTv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbind works once; a second call throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoIv = null;
    target.nameTv = null;
    target.levTv = null;

    this.target = null;
  }
}
