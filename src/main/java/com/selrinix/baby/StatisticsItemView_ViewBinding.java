/*
 * Binds ten child views of a StatisticsItemView to its fields by resource id when the binding is
 * constructed, and sets them all back to null in unbind. The fields must be read only after
 * construction. unbind works once: it clears target at the end, so a second call finds null and
 * throws.
 */
package com.selrinix.baby;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class StatisticsItemView_ViewBinding<T extends StatisticsItemView> implements Unbinder {
  protected T target;

  public StatisticsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. Butter Knife's findRequiredViewAsType fails if the id is missing or
    // the view is not of the given class, and it puts the quoted field name into that error.
    target.mMonthTv = finder.findRequiredViewAsType(source, R.id.month_tv, "field 'mMonthTv'", TextView.class);
    target.mDayTv = finder.findRequiredViewAsType(source, R.id.day_tv, "field 'mDayTv'", TextView.class);
    target.mWeekTv = finder.findRequiredViewAsType(source, R.id.week_tv, "field 'mWeekTv'", TextView.class);
    target.mDayLay = finder.findRequiredViewAsType(source, R.id.day_lay, "field 'mDayLay'", LinearLayout.class);
    target.mCountTv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mFeedtypeTv = finder.findRequiredViewAsType(source, R.id.feedtype_tv, "field 'mFeedtypeTv'", TextView.class);
    target.mFeedmlTv = finder.findRequiredViewAsType(source, R.id.feedml_tv, "field 'mFeedmlTv'", TextView.class);
    target.mCccountTv = finder.findRequiredViewAsType(source, R.id.cccount_tv, "field 'mCccountTv'", TextView.class);
    target.mArrowIv = finder.findRequiredViewAsType(source, R.id.arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mStatusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMonthTv = null;
    target.mDayTv = null;
    target.mWeekTv = null;
    target.mDayLay = null;
    target.mCountTv = null;
    target.mFeedtypeTv = null;
    target.mFeedmlTv = null;
    target.mCccountTv = null;
    target.mArrowIv = null;
    target.mStatusTv = null;

    // Dropping the reference lets the view be collected and arms the check above.
    this.target = null;
  }
}
