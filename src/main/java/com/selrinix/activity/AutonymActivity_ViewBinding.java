/*
 * Binds AutonymActivity's views. The constructor looks up each required view in source, stores it
 * in the target's fields, and wires the commit button to target.onClick() through a debouncing
 * listener. unbind() reverses this by nulling the fields and removing the click listener. The
 * target field doubles as the bound/unbound flag.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

/**
 * 绑定 AutonymActivity 的控件和点击事件；unbind() 后再次调用会抛异常
 */
public class AutonymActivity_ViewBinding<T extends AutonymActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewCommitBt;

  public AutonymActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // another type.
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mNameEt = finder.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mIdEt = finder.findRequiredViewAsType(source, R.id.id_et, "field 'mIdEt'", EditText.class);
    // The view is fetched untyped first, so one reference serves both the typed field and the
    // listener.
    view = finder.findRequiredView(source, R.id.commit_bt, "field 'mCommitBt' and method 'onClick'");
    target.mCommitBt = finder.castView(view, R.id.commit_bt, "field 'mCommitBt'", Button.class);
    viewCommitBt = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely, so rapid taps call
    // onClick once.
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
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mNameEt = null;
    target.mIdEt = null;
    target.mCommitBt = null;

    viewCommitBt.setOnClickListener(null);
    viewCommitBt = null;

    this.target = null;
  }
}
