/*
 * Looks up all fifteen views of an InformationFavItemView by id and stores them on its fields.
 * These are the first article layout and its texts, a second layout with its own image and texts,
 * the root row and the check mark. unbind nulls every one of those fields and then forgets the
 * target. A binding can therefore be cleared only once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class InformationFavItemView_ViewBinding<T extends InformationFavItemView> implements Unbinder {
  /**
   * Holds the view whose fields were filled; a null value means unbind has already run.
   */
  protected T target;

  public InformationFavItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here fails at once if its id is missing from source or the view has another
    // class. The quoted text names the field in that error.
    target.imgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tagTv = finder.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.readcountTv = finder.findRequiredViewAsType(source, R.id.readcount_tv, "field 'readcountTv'", TextView.class);
    target.othertagTv = finder.findRequiredViewAsType(source, R.id.othertag_tv, "field 'othertagTv'", TextView.class);
    target.way1Lay = finder.findRequiredViewAsType(source, R.id.way1_lay, "field 'way1Lay'", RelativeLayout.class);
    target.img2Iv = finder.findRequiredViewAsType(source, R.id.img2_iv, "field 'img2Iv'", ImageView.class);
    target.name2Tv = finder.findRequiredViewAsType(source, R.id.name2_tv, "field 'name2Tv'", TextView.class);
    target.detail2Tv = finder.findRequiredViewAsType(source, R.id.detail2_tv, "field 'detail2Tv'", TextView.class);
    target.tag2Tv = finder.findRequiredViewAsType(source, R.id.tag2_tv, "field 'tag2Tv'", TextView.class);
    target.othertag2Tv = finder.findRequiredViewAsType(source, R.id.othertag2_tv, "field 'othertag2Tv'", TextView.class);
    target.readcount2Tv = finder.findRequiredViewAsType(source, R.id.readcount2_tv, "field 'readcount2Tv'", TextView.class);
    target.way2Lay = finder.findRequiredViewAsType(source, R.id.way2_lay, "field 'way2Lay'", RelativeLayout.class);
    target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", RelativeLayout.class);
    // The check mark is required like the rest, so a layout without check_iv fails here instead of
    // later in onBindViewHolder.
    target.checkIv = finder.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls the stored target, so any repeat call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fifteen fields are released so the views are no longer reachable through the target.
    target.imgIv = null;
    target.nameTv = null;
    target.tagTv = null;
    target.readcountTv = null;
    target.othertagTv = null;
    target.way1Lay = null;
    target.img2Iv = null;
    target.name2Tv = null;
    target.detail2Tv = null;
    target.tag2Tv = null;
    target.othertag2Tv = null;
    target.readcount2Tv = null;
    target.way2Lay = null;
    target.rootLay = null;
    target.checkIv = null;

    this.target = null;
  }
}
