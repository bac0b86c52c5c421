/*
 * Fills ShoppingCarActivity's view fields from the given source with ButterKnife's Finder and
 * routes clicks on the submit, select-all and delete views to onViewClicked. The constructor does
 * all the binding. unbind reverses it by clearing every view field and detaching the three click
 * listeners, and it may only be called once. The three clickable views are kept in fields so that
 * unbind can reach them after the target's fields are cleared.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;

public class ShoppingCarActivity_ViewBinding<T extends ShoppingCarActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the submit view.
   */
  private View okView;

  private View selectionView;

  private View rightView;

  /**
   * Each findRequired call throws if the id is absent from the source, and the description string
   * names the field in that error.
   */
  public ShoppingCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mContentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", ViewContainer.class);
    target.mListPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'mListPullLayout'", PtrClassicFrameLayout.class);
    // A view that needs both a field and a click handler is looked up once, cast into the field,
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onViewClicked'");
    target.mOkTv = finder.castView(view, R.id.ok_tv, "field 'mOkTv'", TextView.class);
    okView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodsselection_iv, "field 'mGoodsselectionIv' and method 'onViewClicked'");
    target.mGoodsselectionIv = finder.castView(view, R.id.goodsselection_iv, "field 'mGoodsselectionIv'", ImageView.class);
    selectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllsTv = finder.findRequiredViewAsType(source, R.id.alls_tv, "field 'mAllsTv'", TextView.class);
    target.mHjTv = finder.findRequiredViewAsType(source, R.id.hj_tv, "field 'mHjTv'", TextView.class);
    target.mHjpriceTv = finder.findRequiredViewAsType(source, R.id.hjprice_tv, "field 'mHjpriceTv'", TextView.class);
    target.mCountTv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = finder.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing fields on an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mRecyclerView = null;
    target.mContentLayout = null;
    target.mListPullLayout = null;
    target.mOkTv = null;
    target.mGoodsselectionIv = null;
    target.mAllsTv = null;
    target.mHjTv = null;
    target.mHjpriceTv = null;
    target.mCountTv = null;
    target.mRightTv = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous click handlers.
    okView.setOnClickListener(null);
    okView = null;
    selectionView.setOnClickListener(null);
    selectionView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    this.target = null;
  }
}
