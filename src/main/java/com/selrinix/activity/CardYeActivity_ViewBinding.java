/*
 * Assigns CardYeActivity's four view fields from the source by id and type. No listeners are
 * attached, so unbind only nulls those fields and the target. A lookup fails when a required view
 * is missing or has another type, and calling unbind a second time throws because the target is
 * already null.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;

// Generated code from Butter Knife. Do not modify!
public class CardYeActivity_ViewBinding<T extends CardYeActivity> implements Unbinder {
  protected T target;

  public CardYeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The cleared target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.listPullLayout = null;

    this.target = null;
  }
}
