/*
 * Assigns DiaryItemView's image, title and content-container fields from the source by resource id
 * when constructed, and nulls them on unbind. Calling unbind a second time throws, because the
 * held target was cleared by the first call.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class DiaryItemView_ViewBinding<T extends DiaryItemView> implements Unbinder {
  protected T target;

  public DiaryItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentLay = finder.findRequiredViewAsType(source, R.id.content_lay, "field 'mContentLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once unbound the target is null, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mContentLay = null;

    this.target = null;
  }
}
