/*
 * Butter Knife binding for ToolsBkThirdListActivity. The constructor looks up each view by id,
 * stores it in the activity's fields and routes taps on the search text to onViewClicked, and
 * unbind undoes all of it. Each findRequired lookup throws when its view is absent or of another
 * type, so these ids must stay in step with the activity's layout.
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

/**
 * Use this class as Unbinder for target whose type is com.selrinix.activity.ToolsBkThirdListActivity
 * This class is generated. DON'T MODIFY THIS!
 */
public class ToolsBkThirdListActivity_ViewBinding<T extends ToolsBkThirdListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mSearchTv so unbind can still remove the listener after the activity's
   * fields are nulled.
   */
  private View searchTvView;

  public ToolsBkThirdListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mSearchEt = finder.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    // Found once and reused, so the same view backs both the mSearchTv field and the click
    // listener.
    view = finder.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = finder.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mContentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", ViewContainer.class);
    target.mListPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'mListPullLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mSearchEt = null;
    target.mSearchTv = null;
    target.mRecyclerView = null;
    target.mContentLayout = null;
    target.mListPullLayout = null;

    // Removing the listener drops the anonymous listener's hold on target.
    searchTvView.setOnClickListener(null);
    searchTvView = null;

    this.target = null;
  }
}
