/*
 * Butter Knife binding for ZjActivity. The constructor finds the recycler view, the pull layout
 * and the content container by id and stores them in the activity. It throws if any of them is
 * missing or of another class.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.ViewContainer;

public class ZjActivity_ViewBinding<T extends ZjActivity>
    implements Unbinder {
  protected T target;

  /**
   * @param target Target activity for binding views and methods.
   * @param source The view source
   */
  public ZjActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zxRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'zxRecyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // A second unbind finds target null and throws. Otherwise the three view fields and the target
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxRecyclerView = null;
    target.listPullLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
