/*
 * Assigns ToolsBkSecondListActivity's title and recycler view from the source through the Finder,
 * failing if either required id is missing or of another type. unbind clears both fields and the
 * target.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class ToolsBkSecondListActivity_ViewBinding<T extends ToolsBkSecondListActivity> implements Unbinder {
  protected T target;

  public ToolsBkSecondListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a repeated unbind throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
