/*
 * Fills the four `@BindView` fields of the activity by looking up each id in `source` and casting
 * it to the field's type. `unbind` sets them back to null once.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;

public class MineWaitPayOrderActivity_ViewBinding<T extends MineWaitPayOrderActivity> implements Unbinder {
  protected T target;

  public MineWaitPayOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails binding, and the
    // quoted field name goes into the message.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // `target` is nulled at the end, so a second `unbind` call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.listPullLayout = null;

    this.target = null;
  }
}
