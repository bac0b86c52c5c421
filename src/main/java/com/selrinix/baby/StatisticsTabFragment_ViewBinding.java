/*
 * Butter Knife binding for StatisticsTabFragment. The constructor finds the recycler, the pull
 * layout and the content container by id in source and assigns them to the fragment's fields, and
 * it fails if any view is missing or of the wrong type. unbind nulls those fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.ViewContainer;

public class StatisticsTabFragment_ViewBinding<T extends StatisticsTabFragment> implements Unbinder {
  protected T target;

  public StatisticsTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zxRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'zxRecyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxRecyclerView = null;
    target.listPullLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
