/*
 * Fills the recycler, pull-to-refresh layout and content container fields of a
 * StatisticsRecordTabFragment when the binding is constructed, and nulls them in unbind.
 * setupViews uses all three, so binding must finish before initData runs. Each lookup is required,
 * so a missing id or a wrong view class fails at bind time.
 */
package com.selrinix.baby;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.ViewContainer;

public class StatisticsRecordTabFragment_ViewBinding<T extends StatisticsRecordTabFragment> implements Unbinder {
  protected T target;

  public StatisticsRecordTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zxRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'zxRecyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxRecyclerView = null;
    target.listPullLayout = null;
    target.contentLayout = null;

    // Clearing the reference releases the fragment and marks this binding as spent.
    this.target = null;
  }
}
