/*
 * Binds the views of a YsYuyueActivity layout to that activity's fields and sends clicks on 26 of
 * them to the activity's one onClick method. The constructor looks up each view by resource id
 * through the Finder and casts it to the declared widget type before storing it on the target. For
 * each clickable view it also keeps the raw View in a private field and attaches a debouncing
 * listener. unbind reverses all of this: it nulls the 50 target fields, removes each listener
 * through the kept references, and drops the target, so it works only once per binding.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

/**
 * T is bounded by YsYuyueActivity, so this binding can fill the same fields on a subclass of it.
 * The binding keeps its target so that unbind can reach those fields later.
 */
public class YsYuyueActivity_ViewBinding<T extends YsYuyueActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes. unbind treats null as meaning the bindings
   * are already cleared, which is why a second unbind call throws.
   */
  protected T target;

  /**
   * Each of the 26 private View fields pairs with exactly one setOnClickListener call in the
   * constructor and one reset in unbind. They exist because unbind nulls the target's typed fields
   * before it removes the listeners, so the views must still be reachable from here.
   */
  private View yuyueView;

  private View areaView;

  private View yytimeView;

  private View chooseDestination1View;

  private View chooseDestination2View;

  private View roadway1View;

  private View roadway2View;

  private View yyTjAge1View;

  private View yyTjAge2View;

  private View yyTjAge3View;

  /**
   * Kept like the numbered option views beside it. Its click goes to the same target.onClick as
   * every other listener in this class.
   */
  private View yyTjAgeUnlimitedView;

  private View yyTjArea1View;

  private View yyTjArea2View;

  private View yyTjAreaUnlimitedView;

  private View yyTjBody1View;

  private View yyTjBody2View;

  private View yyTjBodyUnlimitedView;

  private View yyTjCharacter1View;

  private View yyTjCharacter2View;

  private View yyTjCharacterUnlimitedView;

  private View yyTjExperience1View;

  private View yyTjExperience2View;

  private View yyTjExperienceUnlimitedView;

  private View yyTjExperience3View;

  private View yyTjExperience4View;

  /**
   * The last of the 26 listener holders. unbind clears it right before it drops the target.
   */
  private View yyTjExperience2UnlimitedView;

  /**
   * Runs every lookup eagerly in one pass, so one missing id stops the whole binding and leaves
   * the target partly filled. The single local view is reused for each clickable entry. It is
   * valid only between a findRequiredView call and the following listener assignment.
   */
  public YsYuyueActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookup and cast in one call. If R.id.top is absent or is not a CommonTitle, the failure
    // message quotes the description string, so that string must keep naming the right field.
    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    // Clickable views are fetched as plain Views first and then cast, so the uncast reference is
    // still at hand to store and to wire a listener. The description names both the field and the
    // onClick method because either could be the reason the view is required.
    view = finder.findRequiredView(source, R.id.yuyue_tv, "field 'mYuyueTv' and method 'onClick'");
    target.mYuyueTv = finder.castView(view, R.id.yuyue_tv, "field 'mYuyueTv'", TextView.class);
    // Stored before the listener is attached. From here on, unbind has a handle to reach this view
    // even after target.mYuyueTv is nulled.
    yuyueView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled on the main thread. A quick double tap therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target is captured from the constructor's final parameter. Every clickable view
        // calls this same onClick with itself as p0, so the activity must tell sources apart by
        // the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.mServiceIv = finder.findRequiredViewAsType(source, R.id.service_iv, "field 'mServiceIv'", ImageView.class);
    target.mServicenameTv = finder.findRequiredViewAsType(source, R.id.servicename_tv, "field 'mServicenameTv'", TextView.class);
    target.mServiceggTv = finder.findRequiredViewAsType(source, R.id.servicegg_tv, "field 'mServiceggTv'", TextView.class);
    // The EditText fields get no listeners here. Only their references are bound, and any reading
    // of their text happens in the target.
    target.mUsernameEt = finder.findRequiredViewAsType(source, R.id.username_et, "field 'mUsernameEt'", EditText.class);
    target.mPhoneEt = finder.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mEmailEt = finder.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", EditText.class);
    target.mJjlxrEt = finder.findRequiredViewAsType(source, R.id.jjlxr_et, "field 'mJjlxrEt'", EditText.class);
    target.mJjdhEt = finder.findRequiredViewAsType(source, R.id.jjdh_et, "field 'mJjdhEt'", EditText.class);
    // Same pattern as the view above: fetch the raw view, cast and assign it to the field, keep it
    // for unbind, then attach a listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaTv' and method 'onClick'");
    target.mAreaTv = finder.castView(view, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddressEt = finder.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
    target.mTimeHintTv = finder.findRequiredViewAsType(source, R.id.time_hint_tv, "field 'mTimeHintTv'", TextView.class);
    target.mCstimeTv = finder.findRequiredViewAsType(source, R.id.cstime_tv, "field 'mCstimeTv'", TextView.class);
    // A LinearLayout bound only as a field, with no listener or private holder. For that reason
    // unbind simply nulls it.
    target.mCstimeLay = finder.findRequiredViewAsType(source, R.id.cstime_lay, "field 'mCstimeLay'", LinearLayout.class);
    target.mCshospitalEt = finder.findRequiredViewAsType(source, R.id.cshospital_et, "field 'mCshospitalEt'", EditText.class);
    target.mHospitalAddressEt = finder.findRequiredViewAsType(source, R.id.hospital_address_et, "field 'mHospitalAddressEt'", EditText.class);
    // Bound in the same way as R.id.yuyue_tv and R.id.area_tv. Each of these three has its own
    // holder field so its listener can be removed separately.
    view = finder.findRequiredView(source, R.id.yytime_tv, "field 'mYytimeTv' and method 'onClick'");
    target.mYytimeTv = finder.castView(view, R.id.yytime_tv, "field 'mYytimeTv'", TextView.class);
    yytimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRemarkEt = finder.findRequiredViewAsType(source, R.id.remark_et, "field 'mRemarkEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.choose_destination1, "field 'mChooseDestination1' and method 'onClick'");
    target.mChooseDestination1 = finder.castView(view, R.id.choose_destination1, "field 'mChooseDestination1'", TextView.class);
    chooseDestination1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_destination2, "field 'mChooseDestination2' and method 'onClick'");
    target.mChooseDestination2 = finder.castView(view, R.id.choose_destination2, "field 'mChooseDestination2'", TextView.class);
    chooseDestination2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.roadway1_tv, "field 'mRoadway1Tv' and method 'onClick'");
    target.mRoadway1Tv = finder.castView(view, R.id.roadway1_tv, "field 'mRoadway1Tv'", TextView.class);
    roadway1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.roadway2_tv, "field 'mRoadway2Tv' and method 'onClick'");
    target.mRoadway2Tv = finder.castView(view, R.id.roadway2_tv, "field 'mRoadway2Tv'", TextView.class);
    roadway2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The age group binds four clickable views: three numbered ones and one unlimited one. Each
    // gets its own listener instance, but all four forward to the same onClick.
    view = finder.findRequiredView(source, R.id.yy_tj_age_1, "field 'mYyTjAge1' and method 'onClick'");
    target.mYyTjAge1 = finder.castView(view, R.id.yy_tj_age_1, "field 'mYyTjAge1'", TextView.class);
    yyTjAge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_age_2, "field 'mYyTjAge2' and method 'onClick'");
    target.mYyTjAge2 = finder.castView(view, R.id.yy_tj_age_2, "field 'mYyTjAge2'", TextView.class);
    yyTjAge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_age_3, "field 'mYyTjAge3' and method 'onClick'");
    target.mYyTjAge3 = finder.castView(view, R.id.yy_tj_age_3, "field 'mYyTjAge3'", TextView.class);
    yyTjAge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_age_unlimited, "field 'mYyTjAgeUnlimited' and method 'onClick'");
    target.mYyTjAgeUnlimited = finder.castView(view, R.id.yy_tj_age_unlimited, "field 'mYyTjAgeUnlimited'", TextView.class);
    yyTjAgeUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The age layout is bound after its four clickable views. Order has no effect because each
    // lookup is independent and goes by id.
    target.mYyTjAgeLay = finder.findRequiredViewAsType(source, R.id.yy_tj_age_lay, "field 'mYyTjAgeLay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.yy_tj_area_1, "field 'mYyTjArea1' and method 'onClick'");
    target.mYyTjArea1 = finder.castView(view, R.id.yy_tj_area_1, "field 'mYyTjArea1'", TextView.class);
    yyTjArea1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_area_2, "field 'mYyTjArea2' and method 'onClick'");
    target.mYyTjArea2 = finder.castView(view, R.id.yy_tj_area_2, "field 'mYyTjArea2'", TextView.class);
    yyTjArea2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_area_unlimited, "field 'mYyTjAreaUnlimited' and method 'onClick'");
    target.mYyTjAreaUnlimited = finder.castView(view, R.id.yy_tj_area_unlimited, "field 'mYyTjAreaUnlimited'", TextView.class);
    yyTjAreaUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the age group, the area group has clickable entries followed by a plain LinearLayout
    // with no listener.
    target.mYyTjAreaLay = finder.findRequiredViewAsType(source, R.id.yy_tj_area_lay, "field 'mYyTjAreaLay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.yy_tj_body_1, "field 'mYyTjBody1' and method 'onClick'");
    target.mYyTjBody1 = finder.castView(view, R.id.yy_tj_body_1, "field 'mYyTjBody1'", TextView.class);
    yyTjBody1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_body_2, "field 'mYyTjBody2' and method 'onClick'");
    target.mYyTjBody2 = finder.castView(view, R.id.yy_tj_body_2, "field 'mYyTjBody2'", TextView.class);
    yyTjBody2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_body_unlimited, "field 'mYyTjBodyUnlimited' and method 'onClick'");
    target.mYyTjBodyUnlimited = finder.castView(view, R.id.yy_tj_body_unlimited, "field 'mYyTjBodyUnlimited'", TextView.class);
    yyTjBodyUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Body layout field. No click handling is attached and no holder field is kept.
    target.mYyTjBodyLay = finder.findRequiredViewAsType(source, R.id.yy_tj_body_lay, "field 'mYyTjBodyLay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.yy_tj_character_1, "field 'mYyTjCharacter1' and method 'onClick'");
    target.mYyTjCharacter1 = finder.castView(view, R.id.yy_tj_character_1, "field 'mYyTjCharacter1'", TextView.class);
    yyTjCharacter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_character_2, "field 'mYyTjCharacter2' and method 'onClick'");
    target.mYyTjCharacter2 = finder.castView(view, R.id.yy_tj_character_2, "field 'mYyTjCharacter2'", TextView.class);
    yyTjCharacter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_character_unlimited, "field 'mYyTjCharacterUnlimited' and method 'onClick'");
    target.mYyTjCharacterUnlimited = finder.castView(view, R.id.yy_tj_character_unlimited, "field 'mYyTjCharacterUnlimited'", TextView.class);
    yyTjCharacterUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Character layout field, bound only by reference like the other *Lay fields.
    target.mYyTjCharacterLay = finder.findRequiredViewAsType(source, R.id.yy_tj_character_lay, "field 'mYyTjCharacterLay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.yy_tj_experience_1, "field 'mYyTjExperience1' and method 'onClick'");
    target.mYyTjExperience1 = finder.castView(view, R.id.yy_tj_experience_1, "field 'mYyTjExperience1'", TextView.class);
    yyTjExperience1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_experience_2, "field 'mYyTjExperience2' and method 'onClick'");
    target.mYyTjExperience2 = finder.castView(view, R.id.yy_tj_experience_2, "field 'mYyTjExperience2'", TextView.class);
    yyTjExperience2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_experience_unlimited, "field 'mYyTjExperienceUnlimited' and method 'onClick'");
    target.mYyTjExperienceUnlimited = finder.castView(view, R.id.yy_tj_experience_unlimited, "field 'mYyTjExperienceUnlimited'", TextView.class);
    yyTjExperienceUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYyTjExperienceLay = finder.findRequiredViewAsType(source, R.id.yy_tj_experience_lay, "field 'mYyTjExperienceLay'", LinearLayout.class);
    // Experience 3, experience 4 and experience2_unlimited form a second experience group. Its
    // layout, mYyTjExperience2Lay, is bound after them, separate from mYyTjExperienceLay.
    view = finder.findRequiredView(source, R.id.yy_tj_experience_3, "field 'mYyTjExperience3' and method 'onClick'");
    target.mYyTjExperience3 = finder.castView(view, R.id.yy_tj_experience_3, "field 'mYyTjExperience3'", TextView.class);
    yyTjExperience3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tj_experience_4, "field 'mYyTjExperience4' and method 'onClick'");
    target.mYyTjExperience4 = finder.castView(view, R.id.yy_tj_experience_4, "field 'mYyTjExperience4'", TextView.class);
    yyTjExperience4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view bound. Its holder is also the last one cleared in unbind, just
    // before the target is released.
    view = finder.findRequiredView(source, R.id.yy_tj_experience2_unlimited, "field 'mYyTjExperience2Unlimited' and method 'onClick'");
    target.mYyTjExperience2Unlimited = finder.castView(view, R.id.yy_tj_experience2_unlimited, "field 'mYyTjExperience2Unlimited'", TextView.class);
    yyTjExperience2UnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYyTjExperience2Lay = finder.findRequiredViewAsType(source, R.id.yy_tj_experience2_lay, "field 'mYyTjExperience2Lay'", LinearLayout.class);
    // The final two layout lookups have no listeners. Each still fails the binding if its id is
    // missing from the inflated layout.
    target.mChooseDestinationLay = finder.findRequiredViewAsType(source, R.id.choose_destination_lay, "field 'mChooseDestinationLay'", LinearLayout.class);
    target.mRoadwayLay = finder.findRequiredViewAsType(source, R.id.roadway_lay, "field 'mRoadwayLay'", LinearLayout.class);
  }

  /**
   * Must be called only once, after the constructor has finished. A second call finds target null
   * and throws IllegalStateException before touching any field.
   */
  @Override
  public void unbind() {
    // A local copy is used, so the fields below are nulled on the captured instance while
    // this.target stays set until the very end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 50 typed fields stops the activity from holding on to views after this binding
    // is cleared. Any later use of these fields in the activity will throw a NullPointerException.
    target.mTop = null;
    target.mYuyueTv = null;
    target.mServiceIv = null;
    target.mServicenameTv = null;
    target.mServiceggTv = null;
    target.mUsernameEt = null;
    target.mPhoneEt = null;
    target.mEmailEt = null;
    target.mJjlxrEt = null;
    target.mJjdhEt = null;
    target.mAreaTv = null;
    target.mAddressEt = null;
    target.mTimeHintTv = null;
    target.mCstimeTv = null;
    target.mCstimeLay = null;
    target.mCshospitalEt = null;
    target.mHospitalAddressEt = null;
    target.mYytimeTv = null;
    target.mRemarkEt = null;
    target.mChooseDestination1 = null;
    target.mChooseDestination2 = null;
    target.mRoadway1Tv = null;
    target.mRoadway2Tv = null;
    target.mYyTjAge1 = null;
    target.mYyTjAge2 = null;
    target.mYyTjAge3 = null;
    target.mYyTjAgeUnlimited = null;
    target.mYyTjAgeLay = null;
    target.mYyTjArea1 = null;
    target.mYyTjArea2 = null;
    target.mYyTjAreaUnlimited = null;
    target.mYyTjAreaLay = null;
    target.mYyTjBody1 = null;
    target.mYyTjBody2 = null;
    target.mYyTjBodyUnlimited = null;
    target.mYyTjBodyLay = null;
    target.mYyTjCharacter1 = null;
    target.mYyTjCharacter2 = null;
    target.mYyTjCharacterUnlimited = null;
    target.mYyTjCharacterLay = null;
    target.mYyTjExperience1 = null;
    target.mYyTjExperience2 = null;
    target.mYyTjExperienceUnlimited = null;
    target.mYyTjExperienceLay = null;
    target.mYyTjExperience3 = null;
    target.mYyTjExperience4 = null;
    target.mYyTjExperience2Unlimited = null;
    target.mYyTjExperience2Lay = null;
    target.mChooseDestinationLay = null;
    target.mRoadwayLay = null;

    // Listeners are removed through the private holders, because the target's typed fields were
    // already nulled above. Each holder is then set to null so the binding itself stops holding on
    // to the view.
    yuyueView.setOnClickListener(null);
    yuyueView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    yytimeView.setOnClickListener(null);
    yytimeView = null;
    chooseDestination1View.setOnClickListener(null);
    chooseDestination1View = null;
    chooseDestination2View.setOnClickListener(null);
    chooseDestination2View = null;
    roadway1View.setOnClickListener(null);
    roadway1View = null;
    roadway2View.setOnClickListener(null);
    roadway2View = null;
    yyTjAge1View.setOnClickListener(null);
    yyTjAge1View = null;
    yyTjAge2View.setOnClickListener(null);
    yyTjAge2View = null;
    yyTjAge3View.setOnClickListener(null);
    yyTjAge3View = null;
    // The unlimited option's listener is cleared the same way as the numbered ones. Its holder has
    // the same lifetime as the others.
    yyTjAgeUnlimitedView.setOnClickListener(null);
    yyTjAgeUnlimitedView = null;
    yyTjArea1View.setOnClickListener(null);
    yyTjArea1View = null;
    yyTjArea2View.setOnClickListener(null);
    yyTjArea2View = null;
    yyTjAreaUnlimitedView.setOnClickListener(null);
    yyTjAreaUnlimitedView = null;
    yyTjBody1View.setOnClickListener(null);
    yyTjBody1View = null;
    yyTjBody2View.setOnClickListener(null);
    yyTjBody2View = null;
    yyTjBodyUnlimitedView.setOnClickListener(null);
    yyTjBodyUnlimitedView = null;
    yyTjCharacter1View.setOnClickListener(null);
    yyTjCharacter1View = null;
    yyTjCharacter2View.setOnClickListener(null);
    yyTjCharacter2View = null;
    yyTjCharacterUnlimitedView.setOnClickListener(null);
    yyTjCharacterUnlimitedView = null;
    // The experience holders are cleared in the same order they were bound: 1, 2, unlimited, then
    // 3, 4, experience2_unlimited.
    yyTjExperience1View.setOnClickListener(null);
    yyTjExperience1View = null;
    yyTjExperience2View.setOnClickListener(null);
    yyTjExperience2View = null;
    yyTjExperienceUnlimitedView.setOnClickListener(null);
    yyTjExperienceUnlimitedView = null;
    yyTjExperience3View.setOnClickListener(null);
    yyTjExperience3View = null;
    yyTjExperience4View.setOnClickListener(null);
    yyTjExperience4View = null;
    yyTjExperience2UnlimitedView.setOnClickListener(null);
    yyTjExperience2UnlimitedView = null;
    // Clearing the target last marks the binding as spent. From here on the null check at the top
    // of unbind rejects any further call.
    this.target = null;
  }
}
