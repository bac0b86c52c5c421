/*
 * Looks up by id the three views a RecordHeader needs and assigns them to its fields, failing if
 * any is missing or has the wrong type. Unbind nulls those fields and then the target, so a
 * repeated call throws IllegalStateException.
 */
package com.selrinix.baby;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class RecordHeader_ViewBinding<T extends RecordHeader> implements Unbinder {
  protected T target;

  public RecordHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDesTv = finder.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    target.mStatusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDesTv = null;
    target.mStatusTv = null;
    target.mRootLay = null;

    // Clearing target marks this binding spent so a second unbind is rejected above.
    this.target = null;
  }
}
