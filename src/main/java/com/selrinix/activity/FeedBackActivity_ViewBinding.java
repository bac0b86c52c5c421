/*
 * Fills FeedBackActivity's three view fields from the layout and routes commit_bt clicks to
 * target.onClick(). unbind() reverses this, and it may run only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

// Generated code from Butter Knife. Do not modify!
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener even after target.commitBt has been nulled.
   */
  private View commitBtView;

  public FeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.contentEt = finder.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.phoneEt = finder.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // Required lookup: a missing view fails, and the description string names the field and method
    // in that error.
    view = finder.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onClick'");
    target.commitBt = finder.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    commitBtView = view;
    // Debounced, so rapid repeat taps do not send the same feedback twice.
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
    // A second unbind() throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentEt = null;
    target.phoneEt = null;
    target.commitBt = null;

    commitBtView.setOnClickListener(null);
    commitBtView = null;

    this.target = null;
  }
}
