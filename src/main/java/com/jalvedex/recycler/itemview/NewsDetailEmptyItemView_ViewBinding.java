/*
 * Holds a NewsDetailEmptyItemView and, in the constructor, fills its image, title and no-data
 * layout fields from the source by resource id. unbind nulls those three fields again and then
 * drops the target, after which the binding cannot be used.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class NewsDetailEmptyItemView_ViewBinding<T extends NewsDetailEmptyItemView> implements Unbinder {
    protected T target;

    public NewsDetailEmptyItemView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.nodataIv = finder.findRequiredViewAsType(source, R.id.nodata_iv, "field 'nodataIv'", ImageView.class);
        target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.nodataLayout = finder.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is null only after a previous unbind, so a second call throws rather than
        // passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nodataIv = null;
        target.titleTv = null;
        target.nodataLayout = null;

        // Dropped last so the check above catches any further call.
        this.target = null;
    }
}
