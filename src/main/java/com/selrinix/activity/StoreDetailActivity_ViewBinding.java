/*
 * Looks up the back button and the list view in the activity's layout, stores them on the target
 * and routes back-button clicks to target.onClick(). unbind() undoes each step and then clears
 * target, which marks the binding as released.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;

/**
 * 绑定 StoreDetailActivity 的控件和点击事件；unbind() 后再次调用会抛异常
 */
public class StoreDetailActivity_ViewBinding<T extends StoreDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind() can still reach the view and detach its listener after
   * target.backIv has been nulled.
   */
  private View viewBackIv;

  public StoreDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // Clicks go through Butter Knife's debouncing listener, which suppresses near-simultaneous
    // repeats before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to target, so the view stops
    // holding the activity after unbind.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.target = null;
  }
}
