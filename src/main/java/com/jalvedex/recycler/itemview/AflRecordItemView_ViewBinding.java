/*
 * Fills every bound view field of an AflRecordItemView by looking up its id in the source through
 * a ButterKnife Finder. Each lookup requires the view to exist and have the field's type, and the
 * quoted field name is used in the error otherwise. unbind sets the same fields to null and drops
 * the target, so calling it a second time throws IllegalStateException.
 */
package com.jalvedex.recycler.itemview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class AflRecordItemView_ViewBinding<T extends AflRecordItemView> implements Unbinder {
  /**
   * Held until unbind and set to null there, which marks the bindings as cleared.
   */
  protected T target;

  public AflRecordItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the string only names the field
    // for that error.
    target.mAflApplyfortimeTv = finder.findRequiredViewAsType(source, R.id.afl_applyfortime_tv, "field 'mAflApplyfortimeTv'", TextView.class);
    target.mAflTypeTv = finder.findRequiredViewAsType(source, R.id.afl_type_tv, "field 'mAflTypeTv'", TextView.class);
    target.mAflBegintimeTv = finder.findRequiredViewAsType(source, R.id.afl_begintime_tv, "field 'mAflBegintimeTv'", TextView.class);
    target.mAflEndtimeTv = finder.findRequiredViewAsType(source, R.id.afl_endtime_tv, "field 'mAflEndtimeTv'", TextView.class);
    target.mAflDaysTv = finder.findRequiredViewAsType(source, R.id.afl_days_tv, "field 'mAflDaysTv'", TextView.class);
    target.mAflCauseTv = finder.findRequiredViewAsType(source, R.id.afl_cause_tv, "field 'mAflCauseTv'", TextView.class);
    target.mAflStatusTv = finder.findRequiredViewAsType(source, R.id.afl_status_tv, "field 'mAflStatusTv'", TextView.class);
    target.mAflStatushintTv = finder.findRequiredViewAsType(source, R.id.afl_statushint_tv, "field 'mAflStatushintTv'", TextView.class);
    target.mRootLay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAflApplyfortimeTv = null;
    target.mAflTypeTv = null;
    target.mAflBegintimeTv = null;
    target.mAflEndtimeTv = null;
    target.mAflDaysTv = null;
    target.mAflCauseTv = null;
    target.mAflStatusTv = null;
    target.mAflStatushintTv = null;
    target.mRootLay = null;

    // Cleared last so the guard above can detect repeated calls.
    this.target = null;
  }
}
