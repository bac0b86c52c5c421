/*
 * Binds the EditUserActivity layout to the activity's fields and routes clicks on five of its
 * views to the activity's single onClick, which tells them apart by view id. Each clickable view
 * is found as a plain View, cast into the matching field, remembered in a field of this binding
 * and given a debouncing listener. unbind nulls every bound field, removes the five listeners
 * through the remembered views and clears target, so the bindings can be released only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

public class EditUserActivity_ViewBinding<T extends EditUserActivity> implements Unbinder {
  /**
   * Null after unbind; a null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * One remembered view per clickable row, each kept so unbind can detach the listener set on it.
   */
  private View avatarLayoutView;

  private View nameLayoutView;

  private View addressLayoutView;

  private View rightTvView;

  private View authLayoutView;

  /**
   * A missing id, or a view of the wrong class, makes Finder throw with the quoted field
   * description, so the layout must contain all fourteen ids.
   */
  public EditUserActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.arrowIv = finder.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.avatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.avatarBg = finder.findRequiredViewAsType(source, R.id.avatar_bg, "field 'avatarBg'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'onClick'");
    target.avatarLayout = finder.castView(view, R.id.avatar_layout, "field 'avatarLayout'", RelativeLayout.class);
    avatarLayoutView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap on the avatar row opens one picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameArrowIv = finder.findRequiredViewAsType(source, R.id.name_arrow_iv, "field 'nameArrowIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onClick'");
    target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'", RelativeLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressArrowIv = finder.findRequiredViewAsType(source, R.id.address_arrow_iv, "field 'addressArrowIv'", ImageView.class);
    target.addressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // A tap on the right text view reaches the save branch of onClick. Debouncing drops a second
    // tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAuthstatusTv = finder.findRequiredViewAsType(source, R.id.authstatus_tv, "field 'mAuthstatusTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.auth_layout, "field 'mAuthLayout' and method 'onClick'");
    target.mAuthLayout = finder.castView(view, R.id.auth_layout, "field 'mAuthLayout'", RelativeLayout.class);
    authLayoutView = view;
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
    // Fails on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.arrowIv = null;
    target.avatarIv = null;
    target.avatarBg = null;
    target.avatarLayout = null;
    target.nameArrowIv = null;
    target.nameTv = null;
    target.nameLayout = null;
    target.addressArrowIv = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.rootLayout = null;
    target.rightTv = null;
    target.mAuthstatusTv = null;
    target.mAuthLayout = null;

    // Listeners are cleared through the remembered views, because the target's fields were set to
    // null just above.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    authLayoutView.setOnClickListener(null);
    authLayoutView = null;

    // Cleared last, so the null check above catches any later unbind.
    this.target = null;
  }
}
