/*
 * Fills the eight view fields of a NewsItemView by resource id at construction and nulls them in
 * unbind. The target is dropped at the end of unbind, so the binding is spent after one unbind.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class NewsItemView_ViewBinding<T extends NewsItemView> implements Unbinder {
  protected T target;

  public NewsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mImgIv1 = finder.findRequiredViewAsType(source, R.id.img_iv1, "field 'mImgIv1'", ImageView.class);
    target.mImgIv2 = finder.findRequiredViewAsType(source, R.id.img_iv2, "field 'mImgIv2'", ImageView.class);
    target.mImgIv3 = finder.findRequiredViewAsType(source, R.id.img_iv3, "field 'mImgIv3'", ImageView.class);
    target.mDesTv = finder.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", LinearLayout.class);
    target.mImgLay = finder.findRequiredViewAsType(source, R.id.img_lay, "field 'mImgLay'", LinearLayout.class);
    // The divider uses findRequiredView rather than the typed variant because the field is a plain
    // View and needs no class check.
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mImgIv1 = null;
    target.mImgIv2 = null;
    target.mImgIv3 = null;
    target.mDesTv = null;
    target.mRootLay = null;
    target.mImgLay = null;
    target.mBottomLine = null;

    // Cleared last so the check above sees it on any later call.
    this.target = null;
  }
}
