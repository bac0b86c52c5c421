/*
 * Looks up the four views MyHbActivity uses by resource id in the given source and assigns them to
 * its fields. unbind sets those fields back to null, and each binding object can be unbound once.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;

public class MyHbActivity_ViewBinding<T extends MyHbActivity> implements Unbinder {
  protected T target;

  public MyHbActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of the wrong type, and the quoted
    // field name appears in that failure.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.listPullLayout = null;

    this.target = null;
  }
}
