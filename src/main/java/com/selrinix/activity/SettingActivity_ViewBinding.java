/*
 * Connects the four settings rows to SettingActivity's fields and sends a click on any of them to
 * its single onClick, which tells them apart by view id. The Finder looks up each row and fails if
 * the id is missing or the view is not a RelativeLayout. The row is then cast, stored on the
 * target and kept here so unbind can remove its listener. unbind clears the target's fields and
 * listeners and may run only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The four View fields mirror the bound rows and exist only so unbind can remove their
   * listeners.
   */
  private View feedbackLayoutView;

  private View aboutLayoutView;

  private View checkversionLayoutView;

  private View logoutLayoutView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'onClick'");
    target.feedbackLayout = finder.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", RelativeLayout.class);
    feedbackLayoutView = view;
    // Clicks pass through DebouncingOnClickListener, so a burst of quick taps does not send each
    // tap to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onClick'");
    target.aboutLayout = finder.castView(view, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkversion_layout, "field 'checkversionLayout' and method 'onClick'");
    target.checkversionLayout = finder.castView(view, R.id.checkversion_layout, "field 'checkversionLayout'", RelativeLayout.class);
    checkversionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout_layout, "field 'logoutLayout' and method 'onClick'");
    target.logoutLayout = finder.castView(view, R.id.logout_layout, "field 'logoutLayout'", RelativeLayout.class);
    logoutLayoutView = view;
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
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedbackLayout = null;
    target.aboutLayout = null;
    target.checkversionLayout = null;
    target.logoutLayout = null;

    // Removing the listeners ends the views' hold on the activity, which each anonymous listener
    // captures.
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    checkversionLayoutView.setOnClickListener(null);
    checkversionLayoutView = null;
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;

    this.target = null;
  }
}
