/*
 * Looks up the views of a search screen in a source object and stores them in the target
 * activity's fields. It also sends clicks on the search text view to the target's no-argument
 * onViewClicked. The constructor does all of the binding. unbind reverses it by nulling each field
 * it set and detaching the click listener, then nulls target, so a second unbind finds target null
 * and throws.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;

public class ToolsEatSearchActivity_ViewBinding<T extends ToolsEatSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can later detach the click listener from this same view; it is the only view
   * here that gets a listener.
   */
  private View searchTvView;

  public ToolsEatSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.right_tv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mSearchEt = finder.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    // Fetched as a plain View first because the same view is both cast into mSearchTv and given
    // the click listener. The description names both uses, so a missing view's error mentions
    // each.
    View view = finder.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = finder.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    // The clicked view p0 is ignored because the target's onViewClicked takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.right_tv = null;
    target.listPullLayout = null;
    target.contentLayout = null;
    target.mTop = null;
    target.mSearchEt = null;
    target.mSearchTv = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;

    this.target = null;
  }
}
