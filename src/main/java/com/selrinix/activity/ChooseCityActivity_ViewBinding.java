/*
 * Binds ChooseCityActivity's title icon and city list to its fields. Clicks on the title back area
 * go to target.onClick() through a debouncing listener. unbind() clears those fields and the
 * listener.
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
 * 绑定 ChooseCityActivity 的控件和点击事件；unbind() 后再次调用会抛异常
 */
public class ChooseCityActivity_ViewBinding<T extends ChooseCityActivity> implements Unbinder {
  protected T target;

  /**
   * The back area is stored only for its listener; no field of the target holds it.
   */
  private View viewTitleBackRl;

  public ChooseCityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleLeftIv = finder.findRequiredViewAsType(source, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    // Looked up with findRequiredView alone, since only a click handler needs it, not a field.
    view = finder.findRequiredView(source, R.id.title_back_rl, "method 'onClick'");
    viewTitleBackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftIv = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to target, so the activity is not held through the
    // view.
    viewTitleBackRl.setOnClickListener(null);
    viewTitleBackRl = null;

    this.target = null;
  }
}
