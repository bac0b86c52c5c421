/*
 * Looks up each header view by resource id in the source and stores it in the matching field of a
 * MainHeader target, then clears those fields on unbind. The constructor does every lookup up
 * front, so a layout that lacks a listed id, or holds a view of the wrong class, fails when the
 * binding is built rather than when the field is first used. The binding holds the target only
 * from construction until unbind, and unbind can run only once.
 */
package com.jalvedex.recycler.itemview;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.R;
import com.selrinix.defineview.MyGallery;

/**
 * The type parameter accepts subclasses of MainHeader, so the same lookups fill the fields a
 * subclass inherits. Those fields must be visible from this package because they are assigned
 * directly.
 */
public class MainHeader_ViewBinding<T extends MainHeader> implements Unbinder {
  /**
   * Set from construction until unbind. Afterwards it is null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The Finder resolves each id within source. The target is stored so that unbind can later reach
   * the same object and clear its fields.
   */
  public MainHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error message, so it should match the field it fills.
    target.mViewpagerLay = finder.findRequiredViewAsType(source, R.id.mainheader_viewpager_lay, "field 'mViewpagerLay'", RelativeLayout.class);
    target.mHeaderRecyclerView = finder.findRequiredViewAsType(source, R.id.mainheader_recycler_view, "field 'mHeaderRecyclerView'", CustomRecyclerView.class);
    target.mToolsRecyclerView = finder.findRequiredViewAsType(source, R.id.tools_recycler_view, "field 'mToolsRecyclerView'", CustomRecyclerView.class);
    target.mNotloginLay = finder.findRequiredViewAsType(source, R.id.notlogin_lay, "field 'mNotloginLay'", LinearLayout.class);
    target.mYcqAvatarIv = finder.findRequiredViewAsType(source, R.id.ycq_avatar_iv, "field 'mYcqAvatarIv'", ImageView.class);
    target.mYcqAvatarLayout = finder.findRequiredViewAsType(source, R.id.ycq_avatar_layout, "field 'mYcqAvatarLayout'", RelativeLayout.class);
    target.mYcqTimecountTv = finder.findRequiredViewAsType(source, R.id.ycq_timecount_tv, "field 'mYcqTimecountTv'", TextView.class);
    target.mGallery = finder.findRequiredViewAsType(source, R.id.gallery, "field 'mGallery'", MyGallery.class);
    target.mCoverLay = finder.findRequiredViewAsType(source, R.id.cover_lay, "field 'mCoverLay'", FrameLayout.class);
    target.mYcqDesTv = finder.findRequiredViewAsType(source, R.id.ycq_des_tv, "field 'mYcqDesTv'", TextView.class);
    target.mYcqLay = finder.findRequiredViewAsType(source, R.id.ycq_lay, "field 'mYcqLay'", LinearLayout.class);
    target.mYcsAvatarIv = finder.findRequiredViewAsType(source, R.id.ycs_avatar_iv, "field 'mYcsAvatarIv'", ImageView.class);
    target.mYcsAvatarLayout = finder.findRequiredViewAsType(source, R.id.ycs_avatar_layout, "field 'mYcsAvatarLayout'", RelativeLayout.class);
    target.mYcsNameTv = finder.findRequiredViewAsType(source, R.id.ycs_name_tv, "field 'mYcsNameTv'", TextView.class);
    target.mYcsDaycountTv = finder.findRequiredViewAsType(source, R.id.ycs_daycount_tv, "field 'mYcsDaycountTv'", TextView.class);
    target.mYcsLay = finder.findRequiredViewAsType(source, R.id.ycs_lay, "field 'mYcsLay'", LinearLayout.class);
    target.mServiceYsLay = finder.findRequiredViewAsType(source, R.id.serviceys_lay, "field 'mServiceYsLay'", LinearLayout.class);
    target.mServiceIv = finder.findRequiredViewAsType(source, R.id.service_iv, "field 'mServiceIv'", ImageView.class);
    target.mServiceLay = finder.findRequiredViewAsType(source, R.id.service_lay, "field 'mServiceLay'", RelativeLayout.class);
    target.mYuyueBt = finder.findRequiredViewAsType(source, R.id.yuyue_bt, "field 'mYuyueBt'", TextView.class);
    target.mYuyueLay = finder.findRequiredViewAsType(source, R.id.yuyue_lay, "field 'mYuyueLay'", LinearLayout.class);
    target.mFirstBt = finder.findRequiredViewAsType(source, R.id.first_bt, "field 'mFirstBt'", TextView.class);
    target.mSecondBt = finder.findRequiredViewAsType(source, R.id.second_bt, "field 'mSecondBt'", TextView.class);
    target.mThirdBt = finder.findRequiredViewAsType(source, R.id.third_bt, "field 'mThirdBt'", TextView.class);
    target.mMyysLay = finder.findRequiredViewAsType(source, R.id.myys_lay, "field 'mMyysLay'", LinearLayout.class);
    target.mLoginLay = finder.findRequiredViewAsType(source, R.id.login_lay, "field 'mLoginLay'", LinearLayout.class);
    target.mCarenoticeRecyclerView = finder.findRequiredViewAsType(source, R.id.carenotice_recycler_view, "field 'mCarenoticeRecyclerView'", CustomRecyclerView.class);
    target.mLookmoreCarenoticeLay = finder.findRequiredViewAsType(source, R.id.lookmore_carenotice_lay, "field 'mLookmoreCarenoticeLay'", RelativeLayout.class);
    target.mMaincareLay = finder.findRequiredViewAsType(source, R.id.maincare_lay, "field 'mMaincareLay'", LinearLayout.class);
    target.mLookmoreCarenoticeTv = finder.findRequiredViewAsType(source, R.id.lookmore_carenotice_tv, "field 'mLookmoreCarenoticeTv'", TextView.class);
    target.mMainserviceNameTv = finder.findRequiredViewAsType(source, R.id.mainservice_name_tv, "field 'mMainserviceNameTv'", TextView.class);
    target.mServiceDesTv = finder.findRequiredViewAsType(source, R.id.service_des_tv, "field 'mServiceDesTv'", TextView.class);
    target.mServiceOrdertimeTv = finder.findRequiredViewAsType(source, R.id.service_ordertime_tv, "field 'mServiceOrdertimeTv'", TextView.class);
    target.mServiceStatusTv = finder.findRequiredViewAsType(source, R.id.service_status_tv, "field 'mServiceStatusTv'", TextView.class);
    target.mMyysIv = finder.findRequiredViewAsType(source, R.id.myys_iv, "field 'mMyysIv'", ImageView.class);
    target.mMyysNameTv = finder.findRequiredViewAsType(source, R.id.myys_name_tv, "field 'mMyysNameTv'", TextView.class);
    target.mMyysDesTv = finder.findRequiredViewAsType(source, R.id.myys_des_tv, "field 'mMyysDesTv'", TextView.class);
    target.mRhlhDesTv = finder.findRequiredViewAsType(source, R.id.rhlh_des_tv, "field 'mRhlhDesTv'", TextView.class);
    // This is the untyped lookup, so any View class is accepted here and only a missing id fails.
    target.mRecyclebarV = finder.findRequiredView(source, R.id.recyclebar_v, "field 'mRecyclebarV'");
    target.mPcustomerLay = finder.findRequiredViewAsType(source, R.id.pcustomer_lay, "field 'mPcustomerLay'", RelativeLayout.class);
  }

  /**
   * Releases every view reference the constructor wrote, so the header object stops keeping the
   * inflated views reachable.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were assigned. Any field added to the constructor
    // needs a matching line here, or the target keeps holding its view.
    target.mViewpagerLay = null;
    target.mHeaderRecyclerView = null;
    target.mToolsRecyclerView = null;
    target.mNotloginLay = null;
    target.mYcqAvatarIv = null;
    target.mYcqAvatarLayout = null;
    target.mYcqTimecountTv = null;
    target.mGallery = null;
    target.mCoverLay = null;
    target.mYcqDesTv = null;
    target.mYcqLay = null;
    target.mYcsAvatarIv = null;
    target.mYcsAvatarLayout = null;
    target.mYcsNameTv = null;
    target.mYcsDaycountTv = null;
    target.mYcsLay = null;
    target.mServiceYsLay = null;
    target.mServiceIv = null;
    target.mServiceLay = null;
    target.mYuyueBt = null;
    target.mYuyueLay = null;
    target.mFirstBt = null;
    target.mSecondBt = null;
    target.mThirdBt = null;
    target.mMyysLay = null;
    target.mLoginLay = null;
    target.mCarenoticeRecyclerView = null;
    target.mLookmoreCarenoticeLay = null;
    target.mMaincareLay = null;
    target.mLookmoreCarenoticeTv = null;
    target.mMainserviceNameTv = null;
    target.mServiceDesTv = null;
    target.mServiceOrdertimeTv = null;
    target.mServiceStatusTv = null;
    target.mMyysIv = null;
    target.mMyysNameTv = null;
    target.mMyysDesTv = null;
    target.mRhlhDesTv = null;
    target.mRecyclebarV = null;
    target.mPcustomerLay = null;

    // Cleared last, after the fields, so the target is still reachable for the writes above and
    // the guard trips on any later call.
    this.target = null;
  }
}
