/*
 * Holds the Butter Knife bindings for HeadLineFragment. The constructor finds the recycler view,
 * the pull-to-refresh layout and the content container by id in source and assigns each to the
 * target's field. unbind sets all three to null and releases the target, so the fragment keeps no
 * view references after unbinding.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.ViewContainer;

public class HeadLineFragment_ViewBinding<T extends HeadLineFragment> implements Unbinder {
  protected T target;

  public HeadLineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zxRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'zxRecyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so calling unbind twice reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxRecyclerView = null;
    target.listPullLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
