/*
 * Binds four views of the activity's layout onto the target: the pull-to-refresh container, the
 * list, the right-hand text button and the content container. Debounced clicks on the text button
 * go to target.onViewClicked(). unbind() nulls the four fields, detaches the listener from the
 * saved view and clears target, so a second call throws.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.ViewContainer;

/**
 * 绑定 ToolsActivity 的控件和点击事件；unbind() 后再次调用会抛异常
 */
public class ToolsActivity_ViewBinding<T extends ToolsActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately because unbind() must reach this view to remove its listener after
   * target.right_tv has been nulled.
   */
  private View viewRightTv;

  public ToolsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    // The untyped lookup is used here so that one View can be both cast into the field and given
    // the click listener.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClicked'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listPullLayout = null;
    target.recyclerView = null;
    target.right_tv = null;
    target.contentLayout = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    this.target = null;
  }
}
