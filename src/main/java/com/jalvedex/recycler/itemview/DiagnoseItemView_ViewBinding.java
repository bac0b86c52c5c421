/*
 * Assigns all eight of DiagnoseItemView's bound view fields from the source by resource id when
 * constructed, and sets each back to null on unbind. It holds the target only so that unbind can
 * reach it. Calling unbind a second time throws, because the first call already cleared the held
 * target.
 */
package com.jalvedex.recycler.itemview;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class DiagnoseItemView_ViewBinding<T extends DiagnoseItemView> implements Unbinder {
  protected T target;

  public DiagnoseItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is the description findRequiredViewAsType uses when it reports a view
    // that is missing or of the wrong class.
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mStatusTitle = finder.findRequiredViewAsType(source, R.id.status_title, "field 'mStatusTitle'", TextView.class);
    target.mStatusDes = finder.findRequiredViewAsType(source, R.id.status_des, "field 'mStatusDes'", TextView.class);
    target.mStatusNotice = finder.findRequiredViewAsType(source, R.id.status_notice, "field 'mStatusNotice'", TextView.class);
    target.mAdviseTitle = finder.findRequiredViewAsType(source, R.id.advise_title, "field 'mAdviseTitle'", TextView.class);
    target.mAdviseDes = finder.findRequiredViewAsType(source, R.id.advise_des, "field 'mAdviseDes'", TextView.class);
    target.mHint = finder.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    target.mCallexpertBt = finder.findRequiredViewAsType(source, R.id.callexpert_bt, "field 'mCallexpertBt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a repeated call fails here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mStatusTitle = null;
    target.mStatusDes = null;
    target.mStatusNotice = null;
    target.mAdviseTitle = null;
    target.mAdviseDes = null;
    target.mHint = null;
    target.mCallexpertBt = null;

    // Dropping the reference releases the item view and marks these bindings as cleared.
    this.target = null;
  }
}
