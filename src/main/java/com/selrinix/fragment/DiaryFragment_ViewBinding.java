/*
 * Finds each view DiaryFragment needs by its id in source and stores it in the fragment's fields.
 * Clicks on commit_bt and root_lay are routed to the fragment's onClick. unbind undoes all of
 * this, and it may be called only once.
 */
package com.selrinix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.ViewContainer;

public class DiaryFragment_ViewBinding<T extends com.selrinix.fragment.DiaryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the target's field has been nulled.
   */
  private View commitBtView;

  private View rootLayView;

  public DiaryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or belongs to a
    // view of another type.
    target.zxRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'zxRecyclerView'", CustomRecyclerView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    view = finder.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onClick'");
    target.commitBt = finder.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    commitBtView = view;
    // The listener is debounced, so a burst of taps forwards only one click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root_lay, "field 'rootLay' and method 'onClick'");
    target.rootLay = finder.castView(view, R.id.root_lay, "field 'rootLay'", LinearLayout.class);
    rootLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxRecyclerView = null;
    target.contentLayout = null;
    target.listPullLayout = null;
    target.commitBt = null;
    target.rootLay = null;

    // Removing the listeners means the views no longer hold a reference back to the fragment.
    commitBtView.setOnClickListener(null);
    commitBtView = null;
    rootLayView.setOnClickListener(null);
    rootLayView = null;

    this.target = null;
  }
}
