/*
 * Connects EndOrderActivity to its layout. The constructor finds each view by id and assigns it to
 * the matching field of the activity, and it routes clicks on ok_tv to the activity's onClick().
 * unbind undoes this and may run only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class EndOrderActivity_ViewBinding<T extends EndOrderActivity> implements Unbinder {
  protected T target;

  private View okView;

  public EndOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the view is missing or
    // has another type, so the layout must contain every one of these ids.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.containLay = finder.findRequiredViewAsType(source, R.id.contain_lay, "field 'containLay'", LinearLayout.class);
    target.avatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.shopTv = finder.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    target.contractnoTv = finder.findRequiredViewAsType(source, R.id.contractno_tv, "field 'contractnoTv'", TextView.class);
    target.servicetimeTv = finder.findRequiredViewAsType(source, R.id.servicetime_tv, "field 'servicetimeTv'", TextView.class);
    target.serviceendHinttv = finder.findRequiredViewAsType(source, R.id.serviceend_hinttv, "field 'serviceendHinttv'", TextView.class);
    // ok_tv is looked up once to serve both the okTv field and the click handler, and it is kept
    // in okView so unbind can detach the listener.
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    target.okTv = finder.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okView = view;
    // The debouncing listener ignores a click that comes right after another one, which keeps a
    // double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.containLay = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.shopTv = null;
    target.contractnoTv = null;
    target.servicetimeTv = null;
    target.serviceendHinttv = null;
    target.okTv = null;

    // Clearing the listener drops its reference to the target, so the activity is not held after
    // unbinding.
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
