/*
 * Binds the eleven annotated view fields of a ServicePjItemView to the views found in source, and
 * clears them again on unbind. The constructor has to run before onBindViewHolder touches those
 * fields, and unbind succeeds only once per binding.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.StarLay;

public class ServicePjItemView_ViewBinding<T extends ServicePjItemView> implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as cleared.
   */
  protected T target;

  public ServicePjItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or holds a different view
    // class, naming the quoted field in the message.
    target.avatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.starlay = finder.findRequiredViewAsType(source, R.id.starlay, "field 'starlay'", StarLay.class);
    target.storeTv = finder.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.scoreLayout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.contentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.image1Iv = finder.findRequiredViewAsType(source, R.id.image1_iv, "field 'image1Iv'", ImageView.class);
    target.image2Iv = finder.findRequiredViewAsType(source, R.id.image2_iv, "field 'image2Iv'", ImageView.class);
    target.image3Iv = finder.findRequiredViewAsType(source, R.id.image3_iv, "field 'image3Iv'", ImageView.class);
    target.imgLay = finder.findRequiredViewAsType(source, R.id.img_lay, "field 'imgLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, since the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.starlay = null;
    target.storeTv = null;
    target.scoreLayout = null;
    target.contentTv = null;
    target.image1Iv = null;
    target.image2Iv = null;
    target.image3Iv = null;
    target.imgLay = null;

    this.target = null;
  }
}
