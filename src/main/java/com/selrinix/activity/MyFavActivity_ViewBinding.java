/*
 * Fills MyFavActivity's view fields from the given source and attaches click listeners to
 * right_tv, delete_bt and check_all_iv, each forwarding to the activity's onClick. The listeners
 * extend ButterKnife's DebouncingOnClickListener, so doClick is called instead of onClick and
 * rapid repeat taps are dropped. The three clickable views are kept in their own fields so that
 * unbind can detach their listeners after the activity fields are cleared. A missing id or wrong
 * type fails with a message naming the field and, where there is one, the method.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;

public class MyFavActivity_ViewBinding<T extends MyFavActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind throws.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View rightTvView;

  private View deleteBtView;

  private View checkAllIvView;

  public MyFavActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zxRecyclerView = finder.findRequiredViewAsType(source, R.id.zx_recycler_view, "field 'zxRecyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewContainer.class);
    View view;
    // Found once as a plain View and then cast, so the same object gets both the field and the
    // listener. The description names both for the failure message.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the click to the activity's onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    // top is bound as a field only, with no click handler.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    view = finder.findRequiredView(source, R.id.delete_bt, "field 'deleteBt' and method 'onClick'");
    target.deleteBt = finder.castView(view, R.id.delete_bt, "field 'deleteBt'", Button.class);
    deleteBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_all_iv, "field 'checkAllIv' and method 'onClick'");
    target.checkAllIv = finder.castView(view, R.id.check_all_iv, "field 'checkAllIv'", ImageView.class);
    checkAllIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkAllTv = finder.findRequiredViewAsType(source, R.id.check_all_tv, "field 'checkAllTv'", TextView.class);
    target.checkAllLay = finder.findRequiredViewAsType(source, R.id.check_all_lay, "field 'checkAllLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.zxRecyclerView = null;
    target.listPullLayout = null;
    target.contentLayout = null;
    target.rightTv = null;
    target.top = null;
    target.deleteBt = null;
    target.checkAllIv = null;
    target.checkAllTv = null;
    target.checkAllLay = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which keep a
    // reference to the target activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    deleteBtView.setOnClickListener(null);
    deleteBtView = null;
    checkAllIvView.setOnClickListener(null);
    checkAllIvView = null;

    // Cleared last, so a later unbind throws IllegalStateException.
    this.target = null;
  }
}
