/*
 * Binds the views of an EditAddressActivity layout to the activity's fields, wires two of them to
 * its onClick, and undoes all of this in unbind. The constructor looks up each view by id in the
 * given source and assigns it to the target. Butter Knife's Finder throws when a required view is
 * missing or has the wrong class. The area row and the right text view are also kept in fields of
 * this binding, so unbind can detach their listeners. unbind may run only once, and a second call
 * throws.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the area row.
   */
  private View areaLayoutView;

  private View rightTvView;

  public EditAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mUserTitle = finder.findRequiredViewAsType(source, R.id.user_title, "field 'mUserTitle'", TextView.class);
    target.mNameEt = finder.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNameLayout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameLayout'", RelativeLayout.class);
    target.mPhoneTitle = finder.findRequiredViewAsType(source, R.id.phone_title, "field 'mPhoneTitle'", TextView.class);
    target.mPhoneEt = finder.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPhoneLayout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", RelativeLayout.class);
    target.mAreaTitle = finder.findRequiredViewAsType(source, R.id.area_title, "field 'mAreaTitle'", TextView.class);
    target.mAreaArrowIv = finder.findRequiredViewAsType(source, R.id.area_arrow_iv, "field 'mAreaArrowIv'", ImageView.class);
    target.mAreaTv = finder.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    // Clickable views are fetched as a plain View and then cast, so the same object both fills the
    // field and receives the listener.
    view = finder.findRequiredView(source, R.id.area_layout, "field 'mAreaLayout' and method 'onClick'");
    target.mAreaLayout = finder.castView(view, R.id.area_layout, "field 'mAreaLayout'", RelativeLayout.class);
    areaLayoutView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddressTitle = finder.findRequiredViewAsType(source, R.id.address_title, "field 'mAddressTitle'", TextView.class);
    target.mAddressEt = finder.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
    target.mAddressLayout = finder.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", RelativeLayout.class);
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = finder.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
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
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mUserTitle = null;
    target.mNameEt = null;
    target.mNameLayout = null;
    target.mPhoneTitle = null;
    target.mPhoneEt = null;
    target.mPhoneLayout = null;
    target.mAreaTitle = null;
    target.mAreaArrowIv = null;
    target.mAreaTv = null;
    target.mAreaLayout = null;
    target.mAddressTitle = null;
    target.mAddressEt = null;
    target.mAddressLayout = null;
    target.mRootLayout = null;
    target.mRightTv = null;

    // Listeners are removed before the references are dropped, so a later click on a view that is
    // still attached no longer reaches the activity.
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
