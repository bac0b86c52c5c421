/*
 * Puts the nested expert list view into HomeExpertView's only bound field, and clears it on
 * unbind. unbind may run once, and a second call throws.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;

public class HomeExpertView_ViewBinding<T extends HomeExpertView> implements Unbinder {
    protected T target;

    public HomeExpertView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.expertRecyclerView = finder.findRequiredViewAsType(source, R.id.expert_recycler_view, "field 'expertRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulls the stored target, so a repeated call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.expertRecyclerView = null;

        this.target = null;
    }
}
