/*
 * Butter Knife binding for ToolsEatActivity. It looks up the grid, the right text, the title and
 * the search widgets by id, stores them in the activity's fields and routes search taps to
 * onViewClicked. unbind nulls those fields and detaches the listener.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

/**
 * Use this class as Unbinder for target whose type is com.selrinix.activity.ToolsEatActivity
 * This class is generated. DON'T MODIFY THIS!
 */
public class ToolsEatActivity_ViewBinding<T extends ToolsEatActivity> implements Unbinder {
  protected T target;

  private View searchTvView;

  public ToolsEatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.right_tv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mSearchEt = finder.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    // The search view is found once and kept in searchTvView, which unbind needs after the field
    // has been nulled.
    view = finder.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = finder.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    // Taps reach onViewClicked through Butter Knife's debouncing listener rather than a plain
    // click listener.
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
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.right_tv = null;
    target.mTop = null;
    target.mSearchEt = null;
    target.mSearchTv = null;

    // Clearing the listener releases the target that the anonymous class captured through the
    // final parameter.
    searchTvView.setOnClickListener(null);
    searchTvView = null;

    this.target = null;
  }
}
