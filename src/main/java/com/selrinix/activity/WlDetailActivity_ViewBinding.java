/*
 * The constructor assigns each of WlDetailActivity's eight view fields by looking up its id in
 * source through Finder. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind nulls the same fields and drops the target reference.
 */
package com.selrinix.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class WlDetailActivity_ViewBinding<T extends WlDetailActivity> implements Unbinder {
  protected T target;

  public WlDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mLogoIv = finder.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNumTv = finder.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mCountTv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mStepLay = finder.findRequiredViewAsType(source, R.id.step_lay, "field 'mStepLay'", LinearLayout.class);
    target.mScrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mLogoIv = null;
    target.mNameTv = null;
    target.mNumTv = null;
    target.mCountTv = null;
    target.mRecyclerView = null;
    target.mStepLay = null;
    target.mScrollview = null;

    // Releasing the target means this binding no longer holds a reference to the activity.
    this.target = null;
  }
}
