/*
 * Looks up the four required child views of a CommontReadItemView by id and stores each, cast to
 * its class, in the matching field. unbind nulls those fields and drops the target, so only the
 * first unbind succeeds.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class CommontReadItemView_ViewBinding<T extends CommontReadItemView> implements Unbinder {
  protected T target;

  public CommontReadItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or mismatched view class throws here, and the quoted field name appears in the
    // error.
    target.imgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tagTv = finder.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.readcountTv = finder.findRequiredViewAsType(source, R.id.readcount_tv, "field 'readcountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIv = null;
    target.nameTv = null;
    target.tagTv = null;
    target.readcountTv = null;

    // Nulling target lets the earlier check reject a repeated unbind.
    this.target = null;
  }
}
