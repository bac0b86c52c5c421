/*
 * Binds the card list activity's title bar, recycler list, content container and pull layout from
 * a source, and nulls them on unbind. The stored target is the only state, and it lets each
 * binding be unbound only once.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;

public class MyCardActivity_ViewBinding<T extends MyCardActivity> implements Unbinder {
    protected T target;

    public MyCardActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of another class makes the finder throw,
        // naming the field from the quoted string.
        target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
        target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
        target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.top = null;
        target.recyclerView = null;
        target.contentLayout = null;
        target.listPullLayout = null;

        // Dropping the target releases the activity and marks the binding as used up.
        this.target = null;
    }
}
