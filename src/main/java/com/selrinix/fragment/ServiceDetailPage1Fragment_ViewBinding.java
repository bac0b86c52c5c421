/*
 * On construction, assigns the target fragment's recyclerView from the view with id recycler_view
 * in source. unbind clears that field and drops the target reference, and the null check then
 * rejects a later unbind.
 */
package com.selrinix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;

/**
 * 绑定 ServiceDetailPage1Fragment 的控件；unbind() 后再次调用会抛异常
 */
public class ServiceDetailPage1Fragment_ViewBinding<T extends ServiceDetailPage1Fragment> implements Unbinder {
  protected T target;

  public ServiceDetailPage1Fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view must be present in source as a CustomRecyclerView; the quoted string names the
    // field in any error message.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
