/*
 * Butter Knife view binding for YsDetailActivity. The constructor looks up each view in the source
 * through the Finder and writes it into the activity's fields. Six of the image views also get a
 * debounced click listener that forwards to target.onViewClicked, and the binding keeps those six
 * views in its own fields. unbind() later uses them to detach the listeners, clears every bound
 * field and drops the target. A second unbind() call throws.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class YsDetailActivity_ViewBinding<T extends YsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Raw references to the six clickable views, held only so unbind() can remove their click
   * listeners after the target's fields are nulled.
   */
  private View authIdView;

  private View authHealthView;

  private View authJobView;

  private View authReportView;

  private View authId2View;

  private View authJob2View;

  public YsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The target is stored so unbind() can find it, and its being null marks the binding as
    // already cleared.
    this.target = target;

    // Reused for each clickable view: it holds the plain View found by id, before it is cast and
    // kept.
    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent from the
    // source or the view has a different type.
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mAvatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mAvatarLayout = finder.findRequiredViewAsType(source, R.id.avatar_layout, "field 'mAvatarLayout'", RelativeLayout.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mMerchantTv = finder.findRequiredViewAsType(source, R.id.merchant_tv, "field 'mMerchantTv'", TextView.class);
    target.mJobTv = finder.findRequiredViewAsType(source, R.id.job_tv, "field 'mJobTv'", TextView.class);
    target.mLevIv = finder.findRequiredViewAsType(source, R.id.lev_iv, "field 'mLevIv'", ImageView.class);
    target.mLevTv = finder.findRequiredViewAsType(source, R.id.lev_tv, "field 'mLevTv'", TextView.class);
    target.mAgeTv = finder.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    target.mPlaceTv = finder.findRequiredViewAsType(source, R.id.place_tv, "field 'mPlaceTv'", TextView.class);
    target.mBegintimeTv = finder.findRequiredViewAsType(source, R.id.begintime_tv, "field 'mBegintimeTv'", TextView.class);
    target.mExperienceTv = finder.findRequiredViewAsType(source, R.id.experience_tv, "field 'mExperienceTv'", TextView.class);
    target.mExperienceDesTv = finder.findRequiredViewAsType(source, R.id.experience_des_tv, "field 'mExperienceDesTv'", TextView.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the target
    // field, stored locally and given a listener.
    view = finder.findRequiredView(source, R.id.auth_id, "field 'mAuthId' and method 'onViewClicked'");
    target.mAuthId = finder.castView(view, R.id.auth_id, "field 'mAuthId'", ImageView.class);
    authIdView = view;
    // The debouncing listener drops further clicks that arrive right after an accepted one, so a
    // quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler and pass the clicked view, which is the only
        // thing that tells one source from another.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_health, "field 'mAuthHealth' and method 'onViewClicked'");
    target.mAuthHealth = finder.castView(view, R.id.auth_health, "field 'mAuthHealth'", ImageView.class);
    authHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_job, "field 'mAuthJob' and method 'onViewClicked'");
    target.mAuthJob = finder.castView(view, R.id.auth_job, "field 'mAuthJob'", ImageView.class);
    authJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_report, "field 'mAuthReport' and method 'onViewClicked'");
    target.mAuthReport = finder.castView(view, R.id.auth_report, "field 'mAuthReport'", ImageView.class);
    authReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_id2, "field 'mAuthId2' and method 'onViewClicked'");
    target.mAuthId2 = finder.castView(view, R.id.auth_id2, "field 'mAuthId2'", ImageView.class);
    authId2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_job2, "field 'mAuthJob2' and method 'onViewClicked'");
    target.mAuthJob2 = finder.castView(view, R.id.auth_job2, "field 'mAuthJob2'", ImageView.class);
    authJob2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four layouts are bound as fields only and get no click handling here.
    target.mAuthIdLay = finder.findRequiredViewAsType(source, R.id.auth_id_lay, "field 'mAuthIdLay'", LinearLayout.class);
    target.mAuthHealthLay = finder.findRequiredViewAsType(source, R.id.auth_health_lay, "field 'mAuthHealthLay'", LinearLayout.class);
    target.mAuthJobLay = finder.findRequiredViewAsType(source, R.id.auth_job_lay, "field 'mAuthJobLay'", LinearLayout.class);
    target.mAuthReportLay = finder.findRequiredViewAsType(source, R.id.auth_report_lay, "field 'mAuthReportLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because the second pass would meet already nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mAvatarIv = null;
    target.mAvatarLayout = null;
    target.mNameTv = null;
    target.mMerchantTv = null;
    target.mJobTv = null;
    target.mLevIv = null;
    target.mLevTv = null;
    target.mAgeTv = null;
    target.mPlaceTv = null;
    target.mBegintimeTv = null;
    target.mExperienceTv = null;
    target.mExperienceDesTv = null;
    target.mAuthId = null;
    target.mAuthHealth = null;
    target.mAuthJob = null;
    target.mAuthReport = null;
    target.mAuthId2 = null;
    target.mAuthJob2 = null;
    target.mAuthIdLay = null;
    target.mAuthHealthLay = null;
    target.mAuthJobLay = null;
    target.mAuthReportLay = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    authIdView.setOnClickListener(null);
    authIdView = null;
    authHealthView.setOnClickListener(null);
    authHealthView = null;
    authJobView.setOnClickListener(null);
    authJobView = null;
    authReportView.setOnClickListener(null);
    authReportView = null;
    authId2View.setOnClickListener(null);
    authId2View = null;
    authJob2View.setOnClickListener(null);
    authJob2View = null;

    // Clearing target last makes any later unbind() call hit the guard above.
    this.target = null;
  }
}
