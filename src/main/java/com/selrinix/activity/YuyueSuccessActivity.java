/*
 * Shows the details of one reservation once it has been made. show() packs the reservation id,
 * order number and an update flag into the intent. onCreate registers for events and calls
 * hideLoadingDialog, which reads those extras, sets the update button's visibility and starts
 * loadReservation. When the network is up and the response is valid, that request parses a
 * ReserveDTO into reserve and fills the views through showReservation. Both buttons act on
 * reserve, so they do nothing until a load has succeeded. An UpdateReservationEvent changes the
 * result text and loads the reservation again.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ReserveDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateReservationEvent;
import com.selrinix.util.DateHelper;
import com.selrinix.util.IntentManager;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.Date;

/**
 * 预约成功
 *
 */

public class YuyueSuccessActivity extends BaseActivity {

  @BindView(R.id.top) CommonTitle top;
  @BindView(R.id.result_iv) ImageView resultIv;
  @BindView(R.id.contact_person_tv) TextView contactPersonTv;
  @BindView(R.id.contact_person_lay) LinearLayout contactPersonLay;
  @BindView(R.id.scsjhint_tv) TextView scsjhintTv;
  @BindView(R.id.scsj_tv) TextView scsjTv;
  @BindView(R.id.yytime_tv) TextView yytimeTv;
  @BindView(R.id.address_tv) TextView addressTv;
  @BindView(R.id.scyy_tv) TextView scyyTv;
  @BindView(R.id.hospital_address_tv) TextView hospitalAddressTv;
  @BindView(R.id.sc_tv) Button scTv;
  @BindView(R.id.destination_tv) Button destinationTv;
  @BindView(R.id.way_tv) Button wayTv;
  @BindView(R.id.contact_service_bt) Button contactServiceBt;
  @BindView(R.id.update_bt) Button updateBt;
  @BindView(R.id.result_lay) LinearLayout resultLay;
  @BindView(R.id.contact_phone_tv) TextView contactPhoneTv;
  @BindView(R.id.result_tv) TextView resultTv;

  /**
   * Id sent with each reservation request. It is read from the intent once, so a reload after an
   * update fetches the same record.
   */
  String reservationId;
  String orderNo;
  /**
   * Last reservation parsed from a valid response. It is null until then, which onClick and
   * showReservation both check.
   */
  ReserveDTO reserve;

  boolean showUpdate;

  /**
   * The extra keys written here must match the ones hideLoadingDialog reads back.
   */
  public static void show(Context context, String reservationId, String orderNo,
      boolean showUpdate) {
    Intent intent = new Intent(context, YuyueSuccessActivity.class);
    intent.putExtra("reservationId", reservationId);
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("showUpdate", showUpdate);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.yuyuesuccessactivity);
    // The layout is set before super.onCreate, and the views are first used only after it returns,
    // in hideLoadingDialog.
    super.onCreate(savedInstanceState);
    EventBusManager.register(this);
    hideLoadingDialog();
  }

  private void hideLoadingDialog() {
    reservationId = getIntent().getStringExtra("reservationId");
    orderNo = getIntent().getStringExtra("orderNo");
    showUpdate = getIntent().getBooleanExtra("showUpdate", false);

    // INVISIBLE hides the update button but keeps its space in the layout. A missing extra
    // defaults to false, so the button starts hidden.
    if (!showUpdate) {
      updateBt.setVisibility(View.INVISIBLE);
    } else {
      updateBt.setVisibility(View.VISIBLE);
    }
    loadReservation();
  }

  @OnClick({ R.id.contact_service_bt, R.id.update_bt })
  public void onClick(View view) {
    // Both branches need a loaded reservation, so a tap before the first successful load is
    // ignored.
    switch (view.getId()) {
      case R.id.contact_service_bt:
        if (reserve != null) {
          IntentManager.tel(this, reserve.sellerTel);
        }
        break;
      case R.id.update_bt:
        if (reserve != null) {
          YsYuyueActivity.show(this, true, orderNo, reserve);
        }
        break;
    }
  }

  private void loadReservation() {
    // Without a network no request is sent and the loading dialog is never opened, so there is
    // nothing to dismiss.
    if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
      ToastUtil.shortToast(R.string.nonetwork);
    } else {
      ((BaseActivity) getContext()).showLoadingDialog();
      HttpHelper.httpPost(HttpHelper.postReservationInfo(reservationId), new ResultDTOCallback() {
        @Override public void onSuccess(ResultDTO resp) {
          // An invalid response leaves reserve and the views as they were.
          if (ResultHelper.isValid(resp)) {
            reserve = ResultHelper.gsonToObj(resp.result, ReserveDTO.class);
            showReservation();
          }
        }

        // Closes the dialog opened before the request.
        @Override public void onFinished() {
          ((BaseActivity) YuyueSuccessActivity.this.getContext()).dismissLoadingDialog();
        }
      });
    }
  }

  private void showReservation() {
    if (reserve != null) {
      contactPersonTv.setText(reserve.name);
      contactPhoneTv.setText(reserve.phone);
      scsjhintTv.setText(getString(R.string.production_time));
      scTv.setText(getString(R.string.choose_sfysc_wsc));
      scsjTv.setText(DateHelper.getTextByDate(new Date(reserve.expectedBirthDate), "yyyy-MM-dd"));
      yytimeTv.setText(DateHelper.getTextByDate(new Date(reserve.time), "yyyy-MM-dd"));
      addressTv.setText(reserve.address);
      scyyTv.setText(reserve.hospital);
      hospitalAddressTv.setText(reserve.hospitalAddress);

      // A destination or traffic type that matches neither listed value sets no text, so the
      // button keeps whatever text it already had. The checks below then hide any of the three
      // buttons whose text is empty.
      if (reserve.destType.toString().equals("HOME")) {
        destinationTv.setText(getString(R.string.choose_yy_destination2));
      } else if (reserve.destType.toString().equals("HOSPITAL")) {
        destinationTv.setText(getString(R.string.choose_yy_destination1));
      }
      if (reserve.trafficType.toString().equals("TAXI")) {
        wayTv.setText(getString(R.string.choose_yy_roadway_1));
      } else if (reserve.trafficType.toString().equals("PUBLIC")) {
        wayTv.setText(getString(R.string.choose_yy_roadway_2));
      }

      if (TextUtils.isEmpty(scTv.getText().toString())) {
        scTv.setVisibility(View.GONE);
      } else {
        scTv.setVisibility(View.VISIBLE);
      }
      if (TextUtils.isEmpty(destinationTv.getText().toString())) { //目的地
        destinationTv.setVisibility(View.GONE);
      } else {
        destinationTv.setVisibility(View.VISIBLE);
      }
      if (TextUtils.isEmpty(wayTv.getText().toString())) {
        wayTv.setVisibility(View.GONE);
      } else {
        wayTv.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Receives an UpdateReservationEvent because onCreate registered this activity. It updates the
   * result message and fetches the reservation again so the changes are shown.
   */
  public void onEventMainThread(UpdateReservationEvent event) {
    resultTv.setText(getString(R.string.yuyue_result_success3));
    loadReservation();
  }
}
