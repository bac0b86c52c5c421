/*
 * Fills PjTabFragment's three view fields by id from source and nulls them again on unbind.
 * findRequiredViewAsType gets the field description that it puts in its error when a view is
 * missing or has the wrong type.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.ViewContainer;

public class PjTabFragment_ViewBinding<T extends PjTabFragment> implements Unbinder {
  protected T target;

  public PjTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zxRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'zxRecyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding works only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxRecyclerView = null;
    target.listPullLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
