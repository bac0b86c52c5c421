/*
 * Wires EditBabyActivity's view fields and click handlers to a layout, then undoes that wiring on
 * unbind. The constructor uses the Finder to look up each view by id in the source, casts it to
 * the field's type and stores it on the target activity. The five row layouts (avatar, name,
 * birthday, sex, color) and the right_tv view also get a debouncing click listener that forwards
 * to target.onClick. Those six clickable views are kept in private fields so unbind can detach
 * their listeners after nulling the activity's fields. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.selrinix.baby;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

/**
 * Generic over T so the same binding serves EditBabyActivity and any subclass, with the subclass's
 * fields assigned through the base declarations.
 */
public class EditBabyActivity_ViewBinding<T extends EditBabyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mAvatarLayout because unbind nulls the target field first and still
   * needs this reference to remove the listener.
   */
  private View avatarLayoutView;

  private View nameLayoutView;

  private View birthdayLayoutView;

  private View sexLayoutView;

  private View colorLayoutView;

  /**
   * right_tv has no field on the target, so this is the only reference through which unbind can
   * clear its listener.
   */
  private View rightTvView;

  public EditBabyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that includes the given description if the id is
    // missing from the layout or the view is not a CommonTitle.
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mArrowIv = finder.findRequiredViewAsType(source, R.id.arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mAvatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mAvatarBg = finder.findRequiredViewAsType(source, R.id.avatar_bg, "field 'mAvatarBg'", RelativeLayout.class);
    // Found and cast in two steps because the same view is both stored as a field and given a
    // click listener; the description names both uses so a failure message covers either.
    view = finder.findRequiredView(source, R.id.avatar_layout, "field 'mAvatarLayout' and method 'onClick'");
    target.mAvatarLayout = finder.castView(view, R.id.avatar_layout, "field 'mAvatarLayout'", RelativeLayout.class);
    avatarLayoutView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the single shared onClick can tell which row was tapped.
        target.onClick(p0);
      }
    });
    target.mNameArrowIv = finder.findRequiredViewAsType(source, R.id.name_arrow_iv, "field 'mNameArrowIv'", ImageView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameLayout' and method 'onClick'");
    target.mNameLayout = finder.castView(view, R.id.name_layout, "field 'mNameLayout'", RelativeLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBirthdayArrowIv = finder.findRequiredViewAsType(source, R.id.birthday_arrow_iv, "field 'mBirthdayArrowIv'", ImageView.class);
    target.mBirthdayTv = finder.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.birthday_layout, "field 'mBirthdayLayout' and method 'onClick'");
    target.mBirthdayLayout = finder.castView(view, R.id.birthday_layout, "field 'mBirthdayLayout'", RelativeLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSexArrowIv = finder.findRequiredViewAsType(source, R.id.sex_arrow_iv, "field 'mSexArrowIv'", ImageView.class);
    target.mSexTv = finder.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.sex_layout, "field 'mSexLayout' and method 'onClick'");
    target.mSexLayout = finder.castView(view, R.id.sex_layout, "field 'mSexLayout'", RelativeLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mYsysTv = finder.findRequiredViewAsType(source, R.id.ysys_tv, "field 'mYsysTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.color_layout, "field 'mColorLayout' and method 'onClick'");
    target.mColorLayout = finder.castView(view, R.id.color_layout, "field 'mColorLayout'", RelativeLayout.class);
    colorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click handler: no cast and no target field.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    rightTvView = view;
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
    // this.target is null only after a previous unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the views of this layout.
    target.mTop = null;
    target.mArrowIv = null;
    target.mAvatarIv = null;
    target.mAvatarBg = null;
    target.mAvatarLayout = null;
    target.mNameArrowIv = null;
    target.mNameTv = null;
    target.mNameLayout = null;
    target.mBirthdayArrowIv = null;
    target.mBirthdayTv = null;
    target.mBirthdayLayout = null;
    target.mSexArrowIv = null;
    target.mSexTv = null;
    target.mSexLayout = null;
    target.mRootLayout = null;
    target.mYsysTv = null;
    target.mColorLayout = null;

    // The listeners capture target, so removing them stops clicks from reaching the activity after
    // unbind.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    colorLayoutView.setOnClickListener(null);
    colorLayoutView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    // Clearing target marks the binding spent, which the check at the top of unbind relies on.
    this.target = null;
  }
}
