/*
 * Screen showing the current baby's header and the latest FEED, SHIT and SLEEP record for each of
 * three sections. Start-up draws the cached baby from UserUtils at once, then calls getBabyInfo,
 * which stores the server's profile and, on a valid response, chains getRecordLast to fill the
 * three detail lines. Both requests share one loading dialog: the recordLoading flag hands closing
 * it from the first request to the second. Event-bus handlers redraw the header on a profile
 * update and reload records after one is added. Clicks on record views are refused with a toast
 * while no baby profile is known.
 */
package com.selrinix.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.ZjActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

import java.util.Date;

public class BabyRecordActivity extends BaseActivity {

  @BindView(R.id.avatar_iv) ImageView mAvatarIv;
  @BindView(R.id.avatar_layout) RelativeLayout mAvatarLayout;
  @BindView(R.id.name_tv) TextView mNameTv;
  @BindView(R.id.daycount_tv) TextView mDaycountTv;
  @BindView(R.id.wn_iv) ImageView mWnIv;
  @BindView(R.id.wn_tv) TextView mWnTv;
  @BindView(R.id.cc_iv) ImageView mCcIv;
  @BindView(R.id.cc_tv) TextView mCcTv;
  @BindView(R.id.sm_iv) ImageView mSmIv;
  @BindView(R.id.sm_tv) TextView mSmTv;
  @BindView(R.id.wn_title_iv) ImageView mWnTitleIv;
  @BindView(R.id.wn_title_tv) TextView mWnTitleTv;
  @BindView(R.id.wn_detail_tv) TextView mWnDetailTv;
  @BindView(R.id.wn_title_lay) RelativeLayout mWnTitleLay;
  @BindView(R.id.sm_title_iv) ImageView mSmTitleIv;
  @BindView(R.id.sm_title_tv) TextView mSmTitleTv;
  @BindView(R.id.sm_detail_tv) TextView mSmDetailTv;
  @BindView(R.id.sm_title_lay) RelativeLayout mSmTitleLay;
  @BindView(R.id.cc_title_iv) ImageView mCcTitleIv;
  @BindView(R.id.cc_title_tv) TextView mCcTitleTv;
  @BindView(R.id.cc_detail_tv) TextView mCcDetailTv;
  @BindView(R.id.cc_title_lay) RelativeLayout mCcTitleLay;
  @BindView(R.id.root_layout) LinearLayout mRootLayout;
  @BindView(R.id.baby_lay) LinearLayout mBabyLay;
  @BindView(R.id.title_left_iv) ImageView mTitleLeftIv;
  @BindView(R.id.diagnose_title_lay) RelativeLayout mDiagnoseTitleLay;
  @BindView(R.id.diagnose_phone_tv) TextView mDiagnosePhoneTv;

  /**
   * Null means no baby profile is known; every record click case checks this before opening
   * another screen. Set from the cache, the server response and UpdateBabyEvent.
   */
  BabyInfoVO babyInfo;

  /**
   * Text of the latest feed line, handed to AddWnActivity; stays "" until a feed record with a
   * positive recordTime arrives, and keeps its old value otherwise.
   */
  String feedDesc = "";

  /**
   * Starts the screen with no extras, so all of its state comes from the cache and the network.
   */
  public static void show(Context context) {
    Intent intent = new Intent(context, BabyRecordActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.babyrecordactivity);
    super.onCreate(savedInstanceState);
    EventBusManager.register(this);
    // Runs last because refreshBabyViews writes to bound views such as mNameTv straight away.
    initData();
  }

  private void initData() {
    // The cached profile is drawn before the request so the header has content while the network
    // call runs; getBabyInfo(true) shows the loading dialog.
    babyInfo = UserUtils.getBaby();
    refreshBabyViews();
    getBabyInfo(true);
  }

  @OnClick({R.id.baby_lay, R.id.wn_iv, R.id.wn_title_lay, R.id.cc_iv,
      R.id.cc_title_lay, R.id.sm_iv, R.id.sm_title_lay, R.id.right_tv, R.id.title_left_iv,
      R.id.diagnose_phone_tv, R.id.diagnose_title_lay})
  public void onViewClicked(View view) {
    // All six record cases (wn, cc, sm icons and title rows) return early with the baby_richrecord
    // toast when babyInfo is null; the other cases need no profile.
    switch (view.getId()) {
      case R.id.right_tv:
        StatisticsActivity.show(getContext(), 0);
        break;
      case R.id.title_left_iv:
        finish();
        break;
      case R.id.baby_lay:
        // Passes the cached baby; onSuccess and the update event keep the cache equal to babyInfo,
        // so both hold the same profile.
        EditBabyActivity.show(getContext(), UserUtils.getBaby());
        break;
      case R.id.sm_title_lay:

        if (babyInfo == null) {
          ToastUtil.shortToast(R.string.baby_richrecord);
          return;
        }

        // The category key picks which statistics list opens; the third argument is null for every
        // category here.
        StatisticsRecordActivity.show(getContext(), "SLEEP", null);
        break;
      case R.id.sm_iv:

        if (babyInfo == null) {
          ToastUtil.shortToast(R.string.baby_richrecord);
          return;
        }

        AddSmActivity.show(getContext());



        break;
      case R.id.wn_title_lay:
        if (babyInfo == null) {
          ToastUtil.shortToast(R.string.baby_richrecord);
          return;
        }

        StatisticsRecordActivity.show(getContext(), "FEED", null);

        break;
      case R.id.cc_title_lay:

        if (babyInfo == null) {
          ToastUtil.shortToast(R.string.baby_richrecord);
          return;
        }

        StatisticsRecordActivity.show(getContext(), "SHIT", null);

        break;
      case R.id.cc_iv:

        if (babyInfo == null) {
          ToastUtil.shortToast(R.string.baby_richrecord);
          return;
        }

        AddCcActivity.show(getContext());


        break;
      case R.id.wn_iv:

        if (babyInfo == null) {
          ToastUtil.shortToast(R.string.baby_richrecord);
          return;
        }

        // Hands over the last feed summary built in showLastRecords, or "" if none was shown.
        AddWnActivity.show(getContext(), feedDesc);




        break;
      case R.id.diagnose_phone_tv:
        ZjActivity.show(this);
        break;
      case R.id.diagnose_title_lay:
        DiagnoseActivity.show(this);
        break;
    }
  }

  /**
   * Offline, only a toast appears: no dialog is shown and no request is sent. needDialog is true
   * only on the first load from initData.
   */
  public void getBabyInfo(boolean needDialog) {
    if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
      ToastUtil.shortToast(R.string.nonetwork);
    } else {
      if (needDialog) {
        showLoadingDialog();
      }
      HttpHelper.httpPost(HttpHelper.postRequestParams_BabyInfo(), new ResultDTOCallback<BabyInfoVO>() {

        // Set once getRecordLast has been started, so this onFinished leaves the dialog open and
        // the second request's onFinished closes it.
        private boolean recordLoading;

        @Override
        public void onSuccess(ResultDTO resultDTO) {
          if (ResultHelper.isValid(resultDTO)) {
            // The parse can yield null (no profile on the server); the welcome dialog is shown,
            // yet the record request still runs.
            babyInfo = ResultHelper.gsonToObj(resultDTO.result, BabyInfoVO.class);

            UserUtils.setBaby(babyInfo);

            if (babyInfo == null) {
              DialogUtil.showBabyWelcomeDialog(BabyRecordActivity.this);
            }

            recordLoading = true;
            getRecordLast(false);
          } else {
            // On an invalid response no follow-up starts, so the dialog is closed here; onFinished
            // also closes it because recordLoading stays false.
            dismissLoadingDialog();
          }

          // Runs for invalid responses too, redrawing whatever babyInfo held before.
          refreshBabyViews();
        }

        @Override
        public void onFinished() {
          if (!recordLoading) {
            dismissLoadingDialog();
          }
        }


      });
    }
  }

  /**
   * Fetches the newest record per category. Its onFinished always closes the dialog, including one
   * opened earlier by getBabyInfo.
   */
  public void getRecordLast(boolean needDialog) {

    if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
      ToastUtil.shortToast(R.string.nonetwork);
    } else {
      if (needDialog) {
        showLoadingDialog();
      }
      HttpHelper.httpPost(HttpHelper.postRequestParams_BabyRecordLast(), new ResultDTOCallback() {

        @Override
        public void onSuccess(ResultDTO resultDTO) {
          if (ResultHelper.isValid(resultDTO)) {
            BabyRecordLast last = ResultHelper.gsonToObj(resultDTO.result, BabyRecordLast.class);

            // A null parse leaves every detail line as it was, since showLastRecords does nothing
            // for null.
            showLastRecords(last);

          }
        }

        @Override
        public void onFinished() {

          dismissLoadingDialog();
        }


      });
    }
  }

  private void showLastRecords(BabyRecordLast last) {
    if (last != null) {
      BabyGrowFeedRecordVO feedRecord = last.FEED;
      BabyGrowShitRecordVO shitRecord = last.SHIT;
      BabyGrowSleepRecordVO sleepRecord = last.SLEEP;

      // All three lines reset first, so a category absent from the response shows baby_nodata
      // instead of stale text.
      mWnDetailTv.setText(getString(R.string.baby_nodata));
      mCcDetailTv.setText(getString(R.string.baby_nodata));
      mSmDetailTv.setText(getString(R.string.baby_nodata));

      if (feedRecord != null) {
        String content = "";
        // "SELF" shows total minutes as leftTime plus rightTime, e.g. 5 and 7 give "… 12" plus the
        // minute string; any other type shows volume in ml.
        if (feedRecord.feedType.equals("SELF")) {
          content =
              getString(R.string.baby_feed_me) + " " + (feedRecord.leftTime + feedRecord.rightTime) + getString(R.string.minute);
        } else {
          content = getString(R.string.baby_feed_cup) + " " + feedRecord.volume + "ml";
        }
        // Without a positive recordTime the line keeps baby_nodata and feedDesc is not updated.
        if (feedRecord.recordTime > 0) {
          feedDesc = DateHelper.getTextByDate(new Date(feedRecord.recordTime), "yyyy-MM-dd HH:mm") + " " + content;
          mWnDetailTv.setText(feedDesc);
        }
      }

      if (shitRecord != null && shitRecord.recordTime > 0) {
        // Colour and feature codes are turned into text by BabyUtil with this context.
        mCcDetailTv.setText(DateHelper.getTextByDate(new Date(shitRecord.recordTime), "yyyy-MM-dd HH:mm")
            + " " + BabyUtil.getShitColourDes(getContext(), shitRecord.colour)
            + " " + BabyUtil.getShitFeatureDes(getContext(), shitRecord.feature));
      }

      if (sleepRecord != null && sleepRecord.fallTime > 0) {

        // With a wake-up time, duration is wakeupTime minus fallTime, e.g. a 90-minute sleep gives
        // 5,400,000 ms to getFriendlyTime; without one, the baby_sleep text replaces the duration.
        if (sleepRecord.wakeupTime > 0) {
          mSmDetailTv.setText(DateHelper.getTextByDate(new Date(sleepRecord.fallTime), "yyyy-MM-dd HH:mm") + " " + getString(R.string.baby_sleep_durtion) + DateHelper
              .getFriendlyTime(sleepRecord.wakeupTime - sleepRecord.fallTime));
        } else {
          mSmDetailTv.setText(DateHelper.getTextByDate(new Date(sleepRecord.fallTime), "yyyy-MM-dd HH:mm") + " " + getString(R.string.baby_sleep));
        }
      }
    }
  }

  private void refreshBabyViews() {
    // With no profile only the name line changes; the avatar and day count keep whatever they
    // showed before.
    if (babyInfo == null) {
      mNameTv.setText(getString(R.string.baby_setinfo));
    } else {
      mNameTv.setText(babyInfo.name);
      XImage.showAvatar(mAvatarIv, babyInfo.logo, BabyUtil.getDefaultAvatarId(babyInfo));

      // Age in days is now minus birthday in ms, converted by DateHelper; e.g. a birthday three
      // days ago gives 259,200,000 ms before conversion.
      String tip = String.format(getString(R.string.baby_birthday_days), String.valueOf(DateHelper.getDaysByLong(new Date().getTime() - babyInfo.birthday)));
      mDaycountTv.setText(tip);
    }
  }

  /**
   * Replaces both the field and the cache with the event's profile and redraws the header; records
   * are not fetched again.
   */
  public void onEventMainThread(UpdateBabyEvent event) {
    babyInfo = event.mBabyInfoVO;
    UserUtils.setBaby(babyInfo);

    refreshBabyViews();
  }

  public void onEventMainThread(AddRecordEvent event) {
    // Reloads the three detail lines with the dialog after a record was added elsewhere.
    getRecordLast(true);
  }
}
