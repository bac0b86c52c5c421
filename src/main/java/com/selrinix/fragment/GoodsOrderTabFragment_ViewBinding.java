/*
 * Looks up the recycler view, pull layout and content container by id in source and stores them in
 * the fragment. unbind nulls those fields and throws if it is called a second time.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.ViewContainer;

public class GoodsOrderTabFragment_ViewBinding<T extends com.selrinix.fragment.GoodsOrderTabFragment> implements Unbinder {
  protected T target;

  public GoodsOrderTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception that names the field.
    target.zxRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'zxRecyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxRecyclerView = null;
    target.listPullLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
