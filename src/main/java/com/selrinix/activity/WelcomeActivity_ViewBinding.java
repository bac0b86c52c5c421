/*
 * Binds WelcomeActivity's four required views by id onto its fields, with no click listeners.
 * unbind nulls those fields and the target, and throws if called a second time.
 */
package com.selrinix.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  public WelcomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // belongs to a view of another type.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mVideoLay = finder.findRequiredViewAsType(source, R.id.video_lay, "field 'mVideoLay'", RelativeLayout.class);
    target.mVideoView = finder.findRequiredViewAsType(source, R.id.videoview, "field 'mVideoView'", VideoView.class);
    target.layoutViewpagerIndicator = finder.findRequiredViewAsType(source, R.id.layout_viewpager_indicator, "field 'layoutViewpagerIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mVideoLay = null;
    target.mVideoView = null;
    target.layoutViewpagerIndicator = null;

    this.target = null;
  }
}
