/*
 * Collects a service reservation form and posts it to the server, either as a new appointment or
 * as an update to an existing reservation. The launch extras pick the mode: readIntentExtras
 * prefills the form from the current user and cached status, or from a passed ReserveDTO, then
 * loads the order's name, spec and logo into the header. Each option row is a LinearLayout of
 * TextViews in which the selected child is the choice. selectChoice and getSelectedChoice write
 * and read that choice, and toServerValue and toDisplayText translate between labels and server
 * codes. submitReservation validates the form, asks for confirmation, posts it, and on success
 * broadcasts refresh events before finishing.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MyYsStatus;
import com.selrinix.data.OrderDetailV2DTO;
import com.selrinix.data.ReserveDTO;
import com.selrinix.data.User;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshHomeStatusEvent;
import com.selrinix.event.FreshMineOrderEvent;
import com.selrinix.event.UpdateReservationEvent;
import com.selrinix.location.LocationHelper;
import com.selrinix.util.CommonConstant;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

import java.util.Date;

public class YsYuyueActivity extends BaseActivity {

	/**
	 * Starts create mode; userServiceId is sent with the new appointment, and orderNo loads the
	 * header summary and is passed on to the success screen.
	 */
	public static void show(Context c,String userServiceId,String orderNo){
		Intent intent = new Intent(c, YsYuyueActivity.class);
		intent.putExtra("userServiceId", userServiceId);
		intent.putExtra("orderNo", orderNo);
		c.startActivity(intent);
	}
	
	/**
	 * Starts update mode: readIntentExtras reads updateReservation as true and prefills from
	 * pReserveDTO, whose id is later sent with the update request.
	 */
	public static void show(Context c,boolean pIsUpdate,String pOrderNo,ReserveDTO pReserveDTO) {
		Intent intent = new Intent(c, YsYuyueActivity.class);
		intent.putExtra("updateReservation", true);
		intent.putExtra("orderNo",pOrderNo);
		intent.putExtra("ReserveDTO", pReserveDTO);
		c.startActivity(intent);
	}
	
	/**
	 * Views bound by ButterKnife; each *Lay group is one single-choice row whose selected child
	 * TextView holds the current choice.
	 */
	@BindView(R.id.top)CommonTitle mTop;@BindView(R.id.servicegg_tv)TextView mServiceggTv;@BindView(R.id.servicename_tv)TextView mServicenameTv;@BindView(R.id.service_iv)ImageView mServiceIv;
	@BindView(R.id.username_et)EditText mUsernameEt;@BindView(R.id.phone_et)EditText mPhoneEt;@BindView(R.id.area_tv)TextView mAreaTv;@BindView(R.id.address_et)EditText mAddressEt;
	@BindView(R.id.cstime_lay)LinearLayout mCstimeLay;@BindView(R.id.cstime_tv)TextView mCstimeTv;@BindView(R.id.time_hint_tv)TextView mTimeHintTv;@BindView(R.id.cshospital_et)EditText mCshospitalEt;
	@BindView(R.id.hospital_address_et)EditText mHospitalAddressEt;@BindView(R.id.choose_destination_lay)LinearLayout mChooseDestinationLay;
	@BindView(R.id.choose_destination1)TextView mChooseDestination1;@BindView(R.id.choose_destination2)TextView mChooseDestination2;
	@BindView(R.id.roadway_lay)LinearLayout mRoadwayLay;@BindView(R.id.roadway1_tv)TextView mRoadway1Tv;@BindView(R.id.roadway2_tv)TextView mRoadway2Tv;
	@BindView(R.id.yytime_tv)TextView mYytimeTv;@BindView(R.id.email_et)EditText mEmailEt;
	@BindView(R.id.remark_et)EditText mRemarkEt;@BindView(R.id.jjlxr_et)EditText mJjlxrEt;@BindView(R.id.jjdh_et)EditText mJjdhEt;
	@BindView(R.id.yy_tj_age_lay)LinearLayout mYyTjAgeLay;@BindView(R.id.yy_tj_age_1)TextView mYyTjAge1;@BindView(R.id.yy_tj_age_2)TextView mYyTjAge2;@BindView(R.id.yy_tj_age_3)TextView mYyTjAge3;@BindView(R.id.yy_tj_age_unlimited)TextView mYyTjAgeUnlimited;
	@BindView(R.id.yy_tj_area_lay)LinearLayout mYyTjAreaLay;@BindView(R.id.yy_tj_area_1)TextView mYyTjArea1;@BindView(R.id.yy_tj_area_2)TextView mYyTjArea2;@BindView(R.id.yy_tj_area_unlimited)TextView mYyTjAreaUnlimited;
	@BindView(R.id.yy_tj_body_lay)LinearLayout mYyTjBodyLay;@BindView(R.id.yy_tj_body_1)TextView mYyTjBody1;@BindView(R.id.yy_tj_body_2)TextView mYyTjBody2;@BindView(R.id.yy_tj_body_unlimited)TextView mYyTjBodyUnlimited;
	@BindView(R.id.yy_tj_character_lay)LinearLayout mYyTjCharacterLay;@BindView(R.id.yy_tj_character_1)TextView mYyTjCharacter1;
	@BindView(R.id.yy_tj_character_2)TextView mYyTjCharacter2;@BindView(R.id.yy_tj_character_unlimited)TextView mYyTjCharacterUnlimited;
	@BindView(R.id.yy_tj_experience_lay)LinearLayout mYyTjExperienceLay;@BindView(R.id.yy_tj_experience_1)TextView mYyTjExperience1;
	@BindView(R.id.yy_tj_experience_2)TextView mYyTjExperience2;@BindView(R.id.yy_tj_experience_unlimited)TextView mYyTjExperienceUnlimited;
	@BindView(R.id.yy_tj_experience2_lay)LinearLayout mYyTjExperience2Lay;@BindView(R.id.yy_tj_experience_3)TextView mYyTjExperience3;@BindView(R.id.yy_tj_experience_4)TextView mYyTjExperience4;
	@BindView(R.id.yy_tj_experience2_unlimited)TextView mYyTjExperience2Unlimited;
	@BindView(R.id.yuyue_tv)TextView mYuyueTv;
	
	/**
	 * Reservation being edited; set only from the launch extra and read in update mode for prefill
	 * and for its id.
	 */
	private ReserveDTO reserveDTO;
	
	/**
	 * Chooses the prefill source, the request builder and what happens after a successful submit.
	 */
	private boolean isUpdate;

	private String userServiceId;
	private String orderNo;
	
	/**
	 * Tracks the chosen province, city and county for the area field; submitReservation refuses to
	 * send while mProvince is null.
	 */
	LocationHelper locationHelper;
	/**
	 * Both dates are kept as yyyy-MM-dd text and both must be non-empty to submit; reserveDateText
	 * is also rewritten by the date picker.
	 */
	String birthDateText;
	String reserveDateText;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ysyuyueactivity);
		super.onCreate(savedInstanceState);
		readIntentExtras();
	}
	
	/**
	 * Create-mode prefill: name, phone and area come from the current user and the expected birth
	 * date from a cached status object. Address and reservation date start empty, so the user must
	 * enter them. Every preference row defaults to its unlimited option, and destination and
	 * roadway default to their first option.
	 */
	private void fillReserveForm() {
		User user = UserUtils.getUser();
		mUsernameEt.setText(user.realName);
		mPhoneEt.setText(user.phone);
		// The area is prefilled only when the profile has a province; otherwise locationHelper
		// keeps no province until the user picks one.
		if (!TextUtils.isEmpty(user.province)) {
			String address = user.province + "-" + user.city + "-" + user.area;
			mAreaTv.setText(address);
			locationHelper.setPcd(user.province, user.city, user.area);
		}
		MyYsStatus myysstatus = (MyYsStatus) SPManager.getInitialize().readObject(ApiConstants.MYYUESAOSTATUS());
		birthDateText = DateHelper.getTextByLong(myysstatus.expectedBirthDate, "yyyy-MM-dd");
		mCstimeTv.setText(birthDateText);
		
		mYyTjAgeUnlimited.setSelected(true);
		mYyTjAreaUnlimited.setSelected(true);
		mYyTjBodyUnlimited.setSelected(true);
		mYyTjCharacterUnlimited.setSelected(true);
		mYyTjExperience2Unlimited.setSelected(true);
		mYyTjExperienceUnlimited.setSelected(true);
		// Destination defaults to the first option, so updateHospitalHints then shows the optional
		// hints for the hospital fields.
		mChooseDestination1.setSelected(true);
		mRoadway1Tv.setSelected(true);
		mRoadway2Tv.requestFocus();
		updateHospitalHints();
	}
	
	/**
	 * Update-mode prefill copies each stored field and maps stored server codes back to labels for
	 * selectChoice. Example: trafficType "PUBLIC" gives the roadway_2 label, so mRoadway2Tv is
	 * selected and its sibling cleared. An unknown code maps to the unlimited label, which selects
	 * the unlimited child in rows that have one.
	 */
	private void reserveFromDTO() {
		mUsernameEt.setText(reserveDTO.name);
		mPhoneEt.setText(reserveDTO.phone);
		locationHelper.setPcd(reserveDTO.province, reserveDTO.city, reserveDTO.area);
		String areaText = reserveDTO.province + "-" + reserveDTO.city + "-" + reserveDTO.area;
		mAreaTv.setText(areaText);
		mAddressEt.setText(reserveDTO.address);
		birthDateText = DateHelper.getTextByLong(reserveDTO.expectedBirthDate, "yyyy-MM-dd");
		mCstimeTv.setText(birthDateText);
		mCshospitalEt.setText(reserveDTO.hospital);
		mHospitalAddressEt.setText(reserveDTO.hospitalAddress);
		// The stored time is epoch milliseconds, shown in the same yyyy-MM-dd form the date picker
		// produces.
		reserveDateText = DateHelper.getTextByDate(new Date(reserveDTO.time.longValue()),"yyyy-MM-dd");
		mYytimeTv.setText(reserveDateText);
		mEmailEt.setText(reserveDTO.email);
		mJjlxrEt.setText(reserveDTO.emergencyContactName);
		mJjdhEt.setText(reserveDTO.emergencyContactPhone);
		mRemarkEt.setText(reserveDTO.customerNotes);
		mJjlxrEt.setText(reserveDTO.emergencyContactName);
		mJjdhEt.setText(reserveDTO.emergencyContactPhone);
		selectChoice(mChooseDestinationLay, toDisplayText(reserveDTO.destType));
		selectChoice(mRoadwayLay, toDisplayText(reserveDTO.trafficType));
		
		selectChoice(mYyTjAgeLay, toDisplayText(reserveDTO.servantAge));
		selectChoice(mYyTjAreaLay, toDisplayText(reserveDTO.servantNativeRegion));
		selectChoice(mYyTjBodyLay, toDisplayText(reserveDTO.servantShape));
		selectChoice(mYyTjCharacterLay, toDisplayText(reserveDTO.servantCharacter));
		selectChoice(mYyTjExperienceLay, toDisplayText(reserveDTO.servantExperience));
		selectChoice(mYyTjExperience2Lay, toDisplayText(reserveDTO.babySex));
		updateHospitalHints();
	}
	
	/**
	 * Reads every launch extra before filling the form, because both fill paths depend on isUpdate
	 * and reserveDTO.
	 */
	private void readIntentExtras() {
		userServiceId = getIntent().getStringExtra("userServiceId");
		isUpdate = getIntent().getBooleanExtra("updateReservation", false);
		orderNo = getIntent().getStringExtra("orderNo");
		reserveDTO = (ReserveDTO) getIntent().getSerializableExtra("ReserveDTO");
		// Created before either fill path, since both call locationHelper.setPcd.
		locationHelper = new LocationHelper(this, mAreaTv);
		if (!isUpdate) {
			fillReserveForm();
		}else {
			reserveFromDTO();
		}
		
		// Passes false, so no loading dialog is shown while the form opens.
		loadOrderSummary(false);
	}
	
	/**
	 * Keeps the hints in line with submitReservation: with the first destination selected the
	 * hospital fields are shown as optional; otherwise they are shown as required, and a HOSPITAL
	 * submit rejects them when empty.
	 */
	private void updateHospitalHints() {
		if (!mChooseDestination1.isSelected()) {
			mHospitalAddressEt.setHint(getString(R.string.pleaseinput_hosptailaddress));
			mCshospitalEt.setHint(getString(R.string.pleaseinput_hosptail));
		}else {
			mHospitalAddressEt.setHint(getString(R.string.toast_please_input_notmust));
			mCshospitalEt.setHint(getString(R.string.toast_please_input_notmust));
		}
	}
	
	/**
	 * Enforces single choice by selecting each child whose label equals text and clearing all the
	 * others. Labels must be unique within a row. If nothing matches, the row ends with no
	 * selection. Every child is cast to TextView.
	 */
	private void selectChoice(ViewGroup parent, String text) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			TextView tv = (TextView) parent.getChildAt(i);
			if (tv.getText().toString().equals(text)) {
				tv.setSelected(true);
			}else {
				tv.setSelected(false);
			}
		}
	}
	
	/**
	 * Returns the first selected child's label, or "" when nothing is selected; toServerValue also
	 * maps "" to "".
	 */
	private String getSelectedChoice(ViewGroup parent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			TextView tv = (TextView) parent.getChildAt(i);
			if (tv.isSelected()) {
				return tv.getText().toString();
			}
		}
		return "";
	}
	
	/**
	 * Maps an option label to its server code. Age labels are sent as the label text itself.
	 * Unlimited labels and anything unknown fall through to "". Example: the body_2 label gives
	 * "THIN", and area_1 gives "S".
	 */
	private String toServerValue(String menuText) {
		if (menuText.equals(getString(R.string.roadway_1))) {
			return "TAXI";
		}
		if (menuText.equals(getString(R.string.roadway_2))) {
			return "PUBLIC";
		}
		if (menuText.equals(getString(R.string.choose_destination1))) {
			return "HOME";
		}
		if (menuText.equals(getString(R.string.choose_destination2))) {
			return "HOSPITAL";
		}
		if (menuText.equals(getString(R.string.choose_sfysc_ysc))) {
			return CommonConstant.YES;
		}
		if (menuText.equals(getString(R.string.choose_sfysc_wsc))) {
			return CommonConstant.NO;
		}
		if (menuText.equals(getString(R.string.yy_tj_age_1))) {
			return getString(R.string.yy_tj_age_1);
		}
		if (menuText.equals(getString(R.string.yy_tj_age_2))) {
			return getString(R.string.yy_tj_age_2);
		}
		if (menuText.equals(getString(R.string.yy_tj_age_3))) {
			return getString(R.string.yy_tj_age_3);
		}
		if (menuText.equals(getString(R.string.yy_tj_area_2))) {
			return "N";
		}
		if (menuText.equals(getString(R.string.yy_tj_area_1))) {
			return "S";
		}
		if (menuText.equals(getString(R.string.yy_tj_body_1))) {
			return "FAT";
		}
		if (menuText.equals(getString(R.string.yy_tj_body_2))) {
			return "THIN";
		}
		if (menuText.equals(getString(R.string.yy_tj_character_1))) {
			return "CHEERFUL";
		}
		if (menuText.equals(getString(R.string.yy_tj_character_2))) {
			return "STEADY";
		}
		if (menuText.equals(getString(R.string.yy_tj_experience_1))) {
			return "PAOFU";
		}
		if (menuText.equals(getString(R.string.yy_tj_experience_2))) {
			return "SHUNCHAN";
		}
		if (menuText.equals(getString(R.string.yy_tj_experience_3))) {
			return "MALE";
		}
		if (menuText.equals(getString(R.string.yy_tj_experience_4))) {
			return "FEMALE";
		}
		return "";
	}

	/**
	 * Inverse of toServerValue for prefilling. Any unmatched code, including "", gives the
	 * unlimited label, so selectChoice picks the unlimited child. Example: servantShape "" selects
	 * mYyTjBodyUnlimited. serverValue is the receiver of equals, so it must be non-null.
	 */
	private String toDisplayText(String serverValue) {
		if (serverValue.equals("TAXI")) {
			return getString(R.string.roadway_1);
		}
		if (serverValue.equals("PUBLIC")) {
			return getString(R.string.roadway_2);
		}
		if (serverValue.equals("HOME")) {
			return getString(R.string.choose_destination1);
		}
		if (serverValue.equals("HOSPITAL")) {
			return getString(R.string.choose_destination2);
		}
		if (serverValue.equals(CommonConstant.YES)) {
			return getString(R.string.choose_sfysc_ysc);
		}
		if (serverValue.equals(CommonConstant.NO)) {
			return getString(R.string.choose_sfysc_wsc);
		}
		if (serverValue.equals(getString(R.string.yy_tj_age_1))) {
			return getString(R.string.yy_tj_age_1);
		}
		if (serverValue.equals(getString(R.string.yy_tj_age_2))) {
			return getString(R.string.yy_tj_age_2);
		}
		if (serverValue.equals(getString(R.string.yy_tj_age_3))) {
			return getString(R.string.yy_tj_age_3);
		}
		if (serverValue.equals("N")) {
			return getString(R.string.yy_tj_area_2);
		}
		if (serverValue.equals("S")) {
			return getString(R.string.yy_tj_area_1);
		}
		if (serverValue.equals("FAT")) {
			return getString(R.string.yy_tj_body_1);
		}
		if (serverValue.equals("THIN")) {
			return getString(R.string.yy_tj_body_2);
		}
		if (serverValue.equals("CHEERFUL")) {
			return getString(R.string.yy_tj_character_1);
		}
		if (serverValue.equals("STEADY")) {
			return getString(R.string.yy_tj_character_2);
		}
		if (serverValue.equals("SHUNCHAN")) {
			return getString(R.string.yy_tj_experience_2);
		}
		if (serverValue.equals("PAOFU")) {
			return getString(R.string.yy_tj_experience_1);
		}
		if (serverValue.equals("MALE")) {
			return getString(R.string.yy_tj_experience_3);
		}
		if (serverValue.equals("FEMALE")) {
			return getString(R.string.yy_tj_experience_4);
		}
		return getString(R.string.yy_tj_unlimited);
	}

	/**
	 * ButterKnife routes clicks on every listed id here; each option click reselects within its
	 * own row, using the clicked view's label as the key.
	 */
	@OnClick({
		R.id.choose_destination1,R.id.choose_destination2,R.id.area_tv,
		R.id.yy_tj_area_1,R.id.yy_tj_area_2,R.id.yy_tj_age_unlimited,R.id.yy_tj_age_1,R.id.yy_tj_age_2,R.id.yy_tj_age_3,
		R.id.yy_tj_experience_unlimited,R.id.yy_tj_experience_1,R.id.yy_tj_experience_2,
		R.id.yy_tj_experience_3,R.id.yy_tj_experience_4,R.id.yy_tj_body_unlimited,R.id.yy_tj_body_1,R.id.yy_tj_body_2,
		R.id.yy_tj_character_unlimited,R.id.yy_tj_character_1,R.id.yy_tj_character_2,
		R.id.yy_tj_experience2_unlimited,R.id.yy_tj_area_unlimited,R.id.roadway1_tv,R.id.roadway2_tv,R.id.yuyue_tv,R.id.yytime_tv})
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.area_tv:
			locationHelper.getAllLocatinBynet();
			break;
		case R.id.choose_destination1:
			selectChoice(mChooseDestinationLay, mChooseDestination1.getText().toString());
			// A destination change also refreshes the hospital hints, so they match the new
			// requirement.
			updateHospitalHints();
			break;
		case R.id.choose_destination2:
			selectChoice(mChooseDestinationLay, mChooseDestination2.getText().toString());
			updateHospitalHints();
			break;
		case R.id.yy_tj_area_1:
			selectChoice(mYyTjAreaLay, mYyTjArea1.getText().toString());
			break;
		case R.id.yy_tj_area_2:
			selectChoice(mYyTjAreaLay, mYyTjArea2.getText().toString());
			break;
		case R.id.yy_tj_area_unlimited:
			selectChoice(mYyTjAreaLay, mYyTjAreaUnlimited.getText().toString());
			break;
		case R.id.yy_tj_age_1:
			selectChoice(mYyTjAgeLay, mYyTjAge1.getText().toString());
			break;
		case R.id.yy_tj_age_2:
			selectChoice(mYyTjAgeLay, mYyTjAge2.getText().toString());
			break;
		case R.id.yy_tj_age_3:
			selectChoice(mYyTjAgeLay, mYyTjAge3.getText().toString());
			break;
		case R.id.yy_tj_age_unlimited:
			selectChoice(mYyTjAgeLay, mYyTjAgeUnlimited.getText().toString());
			break;
		case R.id.yy_tj_experience_1:
			selectChoice(mYyTjExperienceLay, mYyTjExperience1.getText().toString());
			break;
		case R.id.yy_tj_experience_2:
			selectChoice(mYyTjExperienceLay, mYyTjExperience2.getText().toString());
			break;
		// These two options belong to mYyTjExperience2Lay, whose choice is submitted as babySex
		// ("MALE" or "FEMALE").
		case R.id.yy_tj_experience_3:
			selectChoice(mYyTjExperience2Lay, mYyTjExperience3.getText().toString());
			break;
		case R.id.yy_tj_experience_4:
			selectChoice(mYyTjExperience2Lay, mYyTjExperience4.getText().toString());
			break;
		case R.id.yy_tj_experience2_unlimited:
			selectChoice(mYyTjExperience2Lay, mYyTjExperience2Unlimited.getText().toString());
			break;
		case R.id.yy_tj_experience_unlimited:
			selectChoice(mYyTjExperienceLay, mYyTjExperienceUnlimited.getText().toString());
			break;
		case R.id.yy_tj_body_1:
			selectChoice(mYyTjBodyLay, mYyTjBody1.getText().toString());
			break;
		case R.id.yy_tj_body_2:
			selectChoice(mYyTjBodyLay, mYyTjBody2.getText().toString());
			break;
		case R.id.yy_tj_body_unlimited:
			selectChoice(mYyTjBodyLay, mYyTjBodyUnlimited.getText().toString());
			break;
		case R.id.yy_tj_character_1:
			selectChoice(mYyTjCharacterLay, mYyTjCharacter1.getText().toString());
			break;
		case R.id.yy_tj_character_2:
			selectChoice(mYyTjCharacterLay, mYyTjCharacter2.getText().toString());
			break;
		case R.id.yy_tj_character_unlimited:
			selectChoice(mYyTjCharacterLay, mYyTjCharacterUnlimited.getText().toString());
			break;
		case R.id.roadway1_tv:
			selectChoice(mRoadwayLay, mRoadway1Tv.getText().toString());
			break;
		case R.id.roadway2_tv:
			selectChoice(mRoadwayLay, mRoadway2Tv.getText().toString());
			break;
		case R.id.yuyue_tv:
			submitReservation();
			break;
		case R.id.yytime_tv:
			// The picker opens on the current reserveDateText; the picked parts are joined with
			// hyphens into reserveDateText, which is the value submitted.
			DialogUtil.chooseYcqTime(this,reserveDateText, new DatePicker.OnYearMonthDayPickListener() {
				@Override
				public void onDatePicked(String year, String month, String day) {
					reserveDateText = year+"-"+month+"-"+day;
					mYytimeTv.setText(reserveDateText);
				}
			});
			break;

		default:
			break;
		}
	}
	
	/**
	 * Trims the text fields except remark, emergency contact, emergency phone and email, then
	 * converts each choice row to its server code. The checks run in order: hospital details,
	 * required fields, name rule, network; the first failure shows a toast and returns. The
	 * request is sent only from the dialog's clickSure.
	 */
	private void submitReservation() {
		final String name = mUsernameEt.getText().toString().trim();
		final String phone = mPhoneEt.getText().toString().trim();
		final String address = mAddressEt.getText().toString().trim();
		final String hospital = mCshospitalEt.getText().toString().trim();
		final String traffic = toServerValue(getSelectedChoice(mRoadwayLay));
		final String destType = toServerValue(getSelectedChoice(mChooseDestinationLay));
		final String remark = mRemarkEt.getText().toString();
		final String emergencyContact = mJjlxrEt.getText().toString();
		final String emergencyPhone = mJjdhEt.getText().toString();
		final String email = mEmailEt.getText().toString();
		
		final String servantAge = toServerValue(getSelectedChoice(mYyTjAgeLay));
		final String servantArea = toServerValue(getSelectedChoice(mYyTjAreaLay));
		final String servantBody = toServerValue(getSelectedChoice(mYyTjBodyLay));
		final String servantCharacter = toServerValue(getSelectedChoice(mYyTjCharacterLay));
		final String servantExperience = toServerValue(getSelectedChoice(mYyTjExperienceLay));
		final String babySex = toServerValue(getSelectedChoice(mYyTjExperience2Lay));
		final String hospitalAddress = mHospitalAddressEt.getText().toString().trim();
		
		// Example: destType "HOSPITAL" with a hospital name but an empty hospital address shows
		// info_not_enough and returns.
		if (destType.equals("HOSPITAL") && (TextUtils.isEmpty(hospital) || TextUtils.isEmpty(hospitalAddress))) {
			ToastUtil.shortToast(R.string.info_not_enough);
			return;
		}
		// Email and remark are required here but the emergency contact fields are not; a null
		// mProvince means no area has been chosen yet.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address) || TextUtils.isEmpty(reserveDateText) || TextUtils.isEmpty(birthDateText) || locationHelper.mProvince == null
				|| TextUtils.isEmpty(email) || TextUtils.isEmpty(remark)) {
			ToastUtil.shortToast(R.string.info_not_enough);
			return;
		}
		if (!UserUtils.isNameValid(name)) {
			ToastUtil.shortToast(R.string.nameroleerror);
			return;
		}
		
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
			return;
		}
		
		// Nothing is sent until the user confirms; clickCancel does nothing, so the form stays as
		// entered.
		DialogUtil.showYuyueDialog(this, getString(R.string.yy_checkinfo), getString(R.string.yy_ysservicebyinput), new DialogUtil.DialogCallBack() {
			@Override
			public void clickSure() {
				((BaseActivity)YsYuyueActivity.this.getContext()).showLoadingDialog();
				// Both request builders receive NO here and an empty string for the following
				// parameter.
				String tmpSanyu = CommonConstant.NO;
				
				// The two builders take the same arguments except the first: the reservation id
				// when updating and userServiceId when creating.
				HttpHelper.httpPost(
						isUpdate?HttpHelper.postUpdateReservation(""+reserveDTO.id, locationHelper.mProvince, locationHelper.mCity, locationHelper.mCounty, name, phone, address, tmpSanyu, "", hospital, birthDateText, reserveDateText, traffic, destType, hospitalAddress, remark, emergencyContact, emergencyPhone, servantAge,servantArea,servantBody,servantCharacter,servantExperience,babySex,email ):HttpHelper.postRequestParams_Appointment(userServiceId, locationHelper.mProvince, locationHelper.mCity, locationHelper.mCounty, name, phone, address, tmpSanyu, "", hospital, birthDateText, reserveDateText, traffic, destType, hospitalAddress, remark, emergencyContact, emergencyPhone, servantAge,servantArea,servantBody,servantCharacter,servantExperience,babySex,email),
						new ResultDTOCallback() {
					@Override
					public void onSuccess(ResultDTO resultDTO) {
						// An invalid result leaves the screen open with its input intact; the
						// loading dialog is still closed in onFinished.
						if (ResultHelper.isValid(resultDTO)) {
							EventBusManager.postEvent(new FreshHomeStatusEvent());
							EventBusManager.postEvent(new FreshMineOrderEvent());
							// Parsed from the response to get the id for the success screen; this
							// local shadows the field.
							ReserveDTO reserveDTO = ResultHelper.gsonToObj(resultDTO.result, ReserveDTO.class);
							if (!isUpdate) {
								// Create opens the success screen with the new id and orderNo;
								// update posts UpdateReservationEvent instead. Both then finish
								// this screen.
								YuyueSuccessActivity.show(YsYuyueActivity.this, reserveDTO.id+"", orderNo,true);	
							}else {
								EventBusManager.postEvent(new UpdateReservationEvent());
							}	
							finish();
						}
					}
					@Override
					public void onFinished() {
						((BaseActivity)YsYuyueActivity.this.getContext()).dismissLoadingDialog();
					}
				});
			}
			@Override
			public void clickCancel() {
			}
		});
		
	}
	
	/**
	 * Fetches the order detail by orderNo and fills the header. The dialog flag controls only the
	 * loading dialog. Without network the header keeps its layout defaults.
	 */
	private void loadOrderSummary(final boolean dialog) {
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
			return;
		}
		if (dialog) {
			showLoadingDialog();
		}
		HttpHelper.httpPost(HttpHelper.postRequestParams_OrderInfo(orderNo),
				new ResultDTOCallback() {
					@Override
					public void onSuccess(ResultDTO resultDTO) {
						if (ResultHelper.isValid(resultDTO)) {
							OrderDetailV2DTO orderDetailV2DTO = ResultHelper.gsonToObj(resultDTO.result, OrderDetailV2DTO.class);
							// The header is left unchanged when the result parses to null.
							if (orderDetailV2DTO!=null) {
								mServicenameTv.setText(orderDetailV2DTO.serviceName);
								mServiceggTv.setText(getString(R.string.order_gg)+orderDetailV2DTO.sku);
								XImage.bind(mServiceIv, orderDetailV2DTO.serviceLogo);
							}
						}
					}

					@Override
					public void onFinished() {
						// Dismissed only when it was shown, matching the check before the request.
						if (dialog) {
							dismissLoadingDialog();
						}
					}
		});
	}
}
