/*
 * Assigns the recycler view, the pull layout and the content container from the source by id.
 * findRequiredViewAsType fails if any of these views is missing, and unbind sets all three fields
 * back to null.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.ViewContainer;

public class BaseTabFragment_ViewBinding<T extends BaseTabFragment> implements Unbinder {
  protected T target;

  public BaseTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zxRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'zxRecyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so calling unbind a second time throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxRecyclerView = null;
    target.listPullLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
