/*
 * Fills AdvisorExpertActivity's view fields from source and sends clicks on the advisor text and
 * the weight row to onViewClicked through debouncing listeners. It keeps those two views so that
 * unbind can clear their listeners along with the activity's fields.
 */
package com.selrinix.baby;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.UploadImgView;

public class AdvisorExpertActivity_ViewBinding<T extends AdvisorExpertActivity> implements Unbinder {
  protected T target;

  private View advisorTvView;

  private View babyweightLayView;

  /**
   * If a required id is missing from source, the Finder throws and names the quoted field or
   * method, so a mismatch between layout and activity shows up at bind time.
   */
  public AdvisorExpertActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
    target.uploadimgview = finder.findRequiredViewAsType(source, R.id.uploadimgview, "field 'uploadimgview'", UploadImgView.class);
    target.mStatusTitle = finder.findRequiredViewAsType(source, R.id.status_title, "field 'mStatusTitle'", TextView.class);
    target.mContentEt = finder.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    // Found once as a plain View and then cast, so the field and the click listener share one
    // instance.
    view = finder.findRequiredView(source, R.id.advisor_tv, "field 'mAdvisorTv' and method 'onViewClicked'");
    target.mAdvisorTv = finder.castView(view, R.id.advisor_tv, "field 'mAdvisorTv'", TextView.class);
    advisorTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWeightdetailTv = finder.findRequiredViewAsType(source, R.id.weightdetail_tv, "field 'mWeightdetailTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.babyweight_lay, "field 'mBabyweightLay' and method 'onViewClicked'");
    target.mBabyweightLay = finder.castView(view, R.id.babyweight_lay, "field 'mBabyweightLay'", RelativeLayout.class);
    babyweightLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.uploadimgview = null;
    target.mStatusTitle = null;
    target.mContentEt = null;
    target.mAdvisorTv = null;
    target.mWeightdetailTv = null;
    target.mBabyweightLay = null;

    // Detaching the listeners drops the reference to the activity that each one captured.
    advisorTvView.setOnClickListener(null);
    advisorTvView = null;
    babyweightLayView.setOnClickListener(null);
    babyweightLayView = null;

    this.target = null;
  }
}
