/*
 * Looks up a HomeExpertItemView's avatar, name, detail and root views by id and stores them on its
 * fields. unbind nulls those four fields and forgets the target, and a second call throws.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class HomeExpertItemView_ViewBinding<T extends HomeExpertItemView> implements Unbinder {
    protected T target;

    public HomeExpertItemView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails at once if the view is missing or has the wrong class, and the quoted
        // text names the field in the error.
        target.imgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.detailTv = finder.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
        target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The stored target is nulled at the end of the first unbind, so this check stops a
        // repeated clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgIv = null;
        target.nameTv = null;
        target.detailTv = null;
        target.rootLay = null;

        this.target = null;
    }
}
