/*
 * Assigns the rating screen's nine views to AppraiseSuccessActivity's fields by resource id and
 * nulls them again on unbind. Each lookup must find a view of the stated class.
 */
package com.selrinix.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.YsAppraiseView;

public class AppraiseSuccessActivity_ViewBinding<T extends AppraiseSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Views are searched in source. The quoted label only names the field in Butter Knife's error if
   * a lookup fails.
   */
  public AppraiseSuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a mismatched class throws here, leaving later fields unbound.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.avatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.channelTv = finder.findRequiredViewAsType(source, R.id.channel_tv, "field 'channelTv'", TextView.class);
    target.timeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.pjtitleTv = finder.findRequiredViewAsType(source, R.id.pjtitle_tv, "field 'pjtitleTv'", TextView.class);
    target.ysAppraiseView = finder.findRequiredViewAsType(source, R.id.ys_appraise_view, "field 'ysAppraiseView'", YsAppraiseView.class);
    target.scoreTv = finder.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.contentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  /**
   * Clears the same nine fields the constructor set. After this, the activity's view fields are
   * null until it is bound again.
   */
  @Override public void unbind() {
    T target = this.target;
    // Because target is nulled below, this guard turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.channelTv = null;
    target.timeTv = null;
    target.pjtitleTv = null;
    target.ysAppraiseView = null;
    target.scoreTv = null;
    target.contentTv = null;

    this.target = null;
  }
}
