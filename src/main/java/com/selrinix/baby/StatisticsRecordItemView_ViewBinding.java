/*
 * Fills the image, time, description and status fields of a StatisticsRecordItemView when the
 * binding is constructed, and nulls them in unbind. Each lookup is required, so a missing id or a
 * view of the wrong class fails at bind time instead of at first use.
 */
package com.selrinix.baby;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class StatisticsRecordItemView_ViewBinding<T extends StatisticsRecordItemView>implements Unbinder {
  protected T target;

  public StatisticsRecordItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIv = finder.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mDesTv = finder.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    target.mStatusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIv = null;
    target.mTimeTv = null;
    target.mDesTv = null;
    target.mStatusTv = null;

    // Clearing the reference releases the row view and marks this binding as spent.
    this.target = null;
  }
}
