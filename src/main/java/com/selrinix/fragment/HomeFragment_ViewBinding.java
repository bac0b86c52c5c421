/*
 * Wires HomeFragment's fourteen view fields to views that Butter Knife's Finder looks up in
 * source, and routes clicks on six of those views to the fragment's onClick. The constructor fills
 * the fields and attaches debouncing click listeners. Later, unbind clears every field, detaches
 * each listener and drops the target, so it must run exactly once after construction. The six
 * clickable views are also kept in private fields because unbind still needs them after the
 * fragment's own references are nulled.
 */
package com.selrinix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is what makes a second unbind call
   * throw.
   */
  protected T target;

  /**
   * Each of the six private View fields holds a clickable view, so unbind can remove its listener
   * after the matching fragment field has already been nulled.
   */
  private View warnCloseView;

  private View aflButtonView;

  private View cityLayView;

  private View searchEtLayView;

  private View scanLayView;

  private View messageIvLayView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one call and fails with
    // the quoted description if the id is absent or of the wrong type.
    target.cityTv = finder.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.warn_lay = finder.findRequiredViewAsType(source, R.id.warn_lay, "field 'warn_lay'", RelativeLayout.class);
    target.warn_tv = finder.findRequiredViewAsType(source, R.id.warn_tv, "field 'warn_tv'", TextView.class);
    // A clickable view is found once with findRequiredView and then cast, so one instance fills
    // the fragment field and the private field and also carries the listener; the description
    // names both the field and the method for the failure message.
    view = finder.findRequiredView(source, R.id.warn_close_iv, "field 'warn_close_iv' and method 'onClick'");
    target.warn_close_iv = finder.castView(view, R.id.warn_close_iv, "field 'warn_close_iv'", ImageView.class);
    warnCloseView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one is
    // handled, then passes the clicked view to the fragment's single onClick, so one handler
    // serves all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.afl_bt, "field 'afl_bt' and method 'onClick'");
    target.afl_bt = finder.castView(view, R.id.afl_bt, "field 'afl_bt'", Button.class);
    aflButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeTopLay = finder.findRequiredViewAsType(source, R.id.home_top_lay, "field 'homeTopLay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.city_lay, "field 'cityLay' and method 'onClick'");
    target.cityLay = finder.castView(view, R.id.city_lay, "field 'cityLay'", LinearLayout.class);
    cityLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et_lay, "field 'searchEtLay' and method 'onClick'");
    target.searchEtLay = finder.castView(view, R.id.search_et_lay, "field 'searchEtLay'", LinearLayout.class);
    searchEtLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.parentLay = finder.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.scan_lay, "field 'mScanLay' and method 'onClick'");
    target.mScanLay = finder.castView(view, R.id.scan_lay, "field 'mScanLay'", RelativeLayout.class);
    scanLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMessgaeIv = finder.findRequiredViewAsType(source, R.id.messgae_iv, "field 'mMessgaeIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.messgae_iv_lay, "field 'mMessgaeIvLay' and method 'onClick'");
    target.mMessgaeIvLay = finder.castView(view, R.id.messgae_iv_lay, "field 'mMessgaeIvLay'", RelativeLayout.class);
    messageIvLayView = view;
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
    // A second unbind finds target null and fails here rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityTv = null;
    target.warn_lay = null;
    target.warn_tv = null;
    target.warn_close_iv = null;
    target.afl_bt = null;
    target.homeTopLay = null;
    target.cityLay = null;
    target.searchEtLay = null;
    target.recyclerView = null;
    target.listPullLayout = null;
    target.parentLay = null;
    target.mScanLay = null;
    target.mMessgaeIv = null;
    target.mMessgaeIvLay = null;

    // Listeners are removed before each private reference is dropped, so the views no longer call
    // back into a fragment whose fields are now null.
    warnCloseView.setOnClickListener(null);
    warnCloseView = null;
    aflButtonView.setOnClickListener(null);
    aflButtonView = null;
    cityLayView.setOnClickListener(null);
    cityLayView = null;
    searchEtLayView.setOnClickListener(null);
    searchEtLayView = null;
    scanLayView.setOnClickListener(null);
    scanLayView = null;
    messageIvLayView.setOnClickListener(null);
    messageIvLayView = null;

    this.target = null;
  }
}
