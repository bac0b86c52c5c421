/*
 * Fills the image, name and root layout fields of a ServiceCatItemView by resource id when
 * constructed. unbind nulls the three fields and then the target, ending the binding.
 */
package com.jalvedex.recycler.itemview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class ServiceCatItemView_ViewBinding<T extends ServiceCatItemView> implements Unbinder {
    protected T target;

    public ServiceCatItemView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.imgIv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.rootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Null only after an earlier unbind, so calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgIv = null;
        target.nameTv = null;
        target.rootLay = null;

        // Cleared last so the check above catches any later call.
        this.target = null;
    }
}
