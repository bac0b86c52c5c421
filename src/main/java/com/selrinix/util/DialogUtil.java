/*
 * Builds and shows the app's modal dialogs, wheel pickers and popup windows from layout resources,
 * and wires each button to close the dialog and then report the user's choice through a small
 * callback interface. Most methods inflate a layout, wrap it in a Dialog with the dialognotitle
 * style, show it, and then look up and fill its views. The date, time and weight pickers share one
 * styling sequence: a custom header and footer, colors, a 300dp width, and a background drawable
 * set on the picker's root after show. The popup methods share the single static popupWindow, so a
 * new popup is built only when none is showing, and cancelWindow clears it. Some dialogs store
 * flags in SPManager so that they stop appearing once the user has acknowledged them.
 */
package com.selrinix.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.DateTimePicker.OnYearMonthDayTimePickListener;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.picker.TimePicker.OnTimePickListener;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.adapter.ListDialogAdapter;
import com.selrinix.adapter.ShopListDialogAdapter;
import com.selrinix.adapter.XyListDialogAdapter;
import com.selrinix.baby.AdvisorExpertActivity;
import com.selrinix.baby.BabyRecordLastResult;
import com.selrinix.baby.BabyUtil;
import com.selrinix.data.CityDTO;
import com.selrinix.data.MyYuesaoDTO;
import com.selrinix.data.Shop;
import com.selrinix.data.ToolsCalculateData;
import com.selrinix.db.SPManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogUtil {
	/**
	 * Default bounds for the date wheels, 1990-01-01 to 2100-12-31; showDatePicker starts from
	 * these and then narrows one end when the caller passes a minimum or maximum.
	 */
	private static final int MIN_YEAR = 1990, MIN_MONTH = 1, MIN_DAY = 1;
	private static final int MAX_YEAR = 2100, MAX_MONTH = 12, MAX_DAY = 31;
	/**
	 * Gives "1990-01-01", which showDatePicker parses with the yyyy-MM-dd pattern to detect a
	 * default date that lies before the range when a maximum is in force.
	 */
	private static final String MIN_DATE_TEXT = MIN_YEAR + "-01" + "-01";

	/**
	 * Gives "2100-12-31", which showDatePicker parses to detect a default date that lies past the
	 * range when a minimum is in force.
	 */
	private static final String MAX_DATE_TEXT = MAX_YEAR + "-12" + "-31";

	/**
	 * Two-button result. Every button handler cancels the dialog before it calls back, but not
	 * every method calls clickCancel: showLogoutDialog's cancel button only closes.
	 */
	public interface DialogCallBack {
		void clickSure();

		void clickCancel();
	}

	/**
	 * Receives the two wheel values as strings; chooseWeight passes the whole kilograms and the
	 * tenths digit, for example "3" and "5" for 3.5 kg, and the caller joins them.
	 */
	public interface OnDoublePickListener {
		void onPicked(String selectedFirstItem, String selectedSecondItem);
	}

	/**
	 * Receives the CityDTO bound to the tapped grid cell in either city popup; it is called before
	 * the popup is dismissed.
	 */
	public interface CityListDialogCallBack {
		void chooseCity(CityDTO pCityDTO);
	}

	public interface ZcListDialogCallBack {
		void chooseZc(String zc);
	}

	/**
	 * Used by both showShareWindow and showChooseWindow; each method runs after the shared popup
	 * has been dismissed.
	 */
	public interface ShareCallBack {
		void weixin();
		void weixinFriend();
	}

	public interface DialogAddCallBack {
		void clickSure(int count);

		void clickCancel();
	}

	public interface UpdateCallBack {
		void success(String newVersion, String versionDes);
	}

	/**
	 * Receives the edit field's text with leading and trailing whitespace trimmed.
	 */
	public interface EditDialogCallBack {
		void clickSure(String str);
	}

	/**
	 * Receives the index of the tapped row, which is also the index into the array or list the
	 * caller passed.
	 */
	public interface ListDialogCallBack {
		void clickPosition(int position);
	}

	/**
	 * Receives the adapter's current selection, which is still the caller's initial selected value
	 * if the user pressed OK without tapping a row.
	 */
	public interface XyListDialogCallBack {
		void choose(String select);
	}

	/**
	 * Shared by all four popup methods. A popup is created only when this is null or not showing,
	 * so a second call made while one is open does nothing. The click handlers read this field
	 * when they run, so they dismiss whatever popup the field holds at that moment.
	 */
	private static PopupWindow popupWindow;

	/**
	 * Non-cancelable: the back key and outside touches are disabled, so the two buttons are the
	 * only way to close it. When content is empty, the downloadnewversion string is shown instead.
	 * The title and button texts come from string resources, not from the caller.
	 */
	public static void showUpdateVersionDialog(final Context context, String content, final boolean mustupdate,
			final DialogCallBack callback) {
		View sure_view = LayoutInflater.from(context).inflate(R.layout.checkversiondialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		final TextView title_tv = (TextView) sure_view.findViewById(R.id.title_tv);
		final TextView content_tv = (TextView) sure_view.findViewById(R.id.content_tv);
		title_tv.setText(context.getString(R.string.findnewversion));
		if (TextUtils.isEmpty(content)) {
			content_tv.setText(context.getString(R.string.downloadnewversion));
		} else {
			content_tv.setText(content);
		}
		Button cancel_bt = (Button) sure_view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) sure_view.findViewById(R.id.sure_bt);
		sure_bt.setText(context.getString(R.string.downloadnow));
		cancel_bt.setText(context.getString(R.string.saylater));
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (callback != null) {
					callback.clickSure();
				}
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Declining a mandatory update closes the calling screen, so context must be an
				// Activity or the cast throws ClassCastException; clickCancel still runs
				// afterwards.
				if (mustupdate) {
					((Activity) context).finish();
				}
				if (callback != null) {
					callback.clickCancel();
				}
			}
		});
	}

	/**
	 * Returns at once after the "BabyWelcome" flag has been stored. The dialog is non-cancelable,
	 * so the only way out is the button that sets the flag.
	 */
	public static void showBabyWelcomeDialog(final Context context) {
		if (SPManager.getBoolean("BabyWelcome")) {
			return;
		}
		View sure_view = LayoutInflater.from(context).inflate(R.layout.babywelcomedialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		final TextView baby_welcome_b = (TextView) sure_view.findViewById(R.id.baby_welcome_b);
		// Html.fromHtml turns the font tag into styled text, so the first string is drawn in
		// #ff8787 with a trailing space and the second follows in the default color.
		baby_welcome_b.setText(Html.fromHtml("<font color='#ff8787' >" + context.getString(R.string.baby_welcome_b1) + " </font>"
				+ context.getString(R.string.baby_welcome_b2)));
		Button sure_bt = (Button) sure_view.findViewById(R.id.sure_bt);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is saved on confirmation, not when the dialog is shown, so every call
				// shows the dialog again until the user presses the button.
				SPManager.saveBoolean("BabyWelcome", true);
				dialog.cancel();
			}
		});
	}

	/**
	 * Fills both result lines before the dialog is built. ToolsUtil.getBloodType turns the may and
	 * not fields into display text, and a null lToolsCalculateData throws NullPointerException at
	 * the first read.
	 */
	public static void showBloodTypeResultDialog(final Context context, ToolsCalculateData lToolsCalculateData) {
		View sure_view = LayoutInflater.from(context).inflate(R.layout.bloodtyperesultdialog, null);
		TextView xx_result_tv = (TextView) sure_view.findViewById(R.id.xx_result_tv);
		TextView xx_result2_tv = (TextView) sure_view.findViewById(R.id.xx_result2_tv);
		xx_result_tv.setText(ToolsUtil.getBloodType(lToolsCalculateData.may));
		xx_result2_tv.setText(ToolsUtil.getBloodType(lToolsCalculateData.not));
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		Button sure_bt = (Button) sure_view.findViewById(R.id.sure_bt);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	/**
	 * Shows the caller's precomputed text in a non-cancelable dialog whose single button closes
	 * it.
	 */
	public static void showYcqResultDialog(final Context context, String ycqStr) {
		View sure_view = LayoutInflater.from(context).inflate(R.layout.ycqresultdialog, null);
		TextView result_tv = (TextView) sure_view.findViewById(R.id.result_tv);
		result_tv.setText(ycqStr);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		Button sure_bt = (Button) sure_view.findViewById(R.id.sure_bt);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	/**
	 * Returns without showing anything for a null result or an empty status. The last-shown day is
	 * stored per type under "BABY_STATISTICS_LAST_TIME" plus the type, in yyyy-MM-dd form, so each
	 * record type is throttled separately.
	 */
	public static void showBabyStatisticsResultDialog(final Context context, final BabyRecordLastResult lBabyRecordLastResult, String shitStatusDes) {
		if (lBabyRecordLastResult == null || TextUtils.isEmpty(lBabyRecordLastResult.status)) {
			return;
		}
		String last_time = SPManager.getString("BABY_STATISTICS_LAST_TIME" + lBabyRecordLastResult.type);
		final String day = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
		// DateHelper.getHour's text is parsed to an int so the noon test below can compare it with
		// 12.
		int hours = Integer.parseInt(DateHelper.getHour(new Date()));
		// SHIT results always show; others at most once a day, from noon on
		boolean isShow = false;
		// For non-SHIT types, the chain reduces to this: hidden if today is already stored for the
		// type, otherwise shown only when the hour is 12 or later. With nothing stored, an hour of
		// 11 hides the dialog and an hour of 12 shows it; with an earlier day stored, the same
		// hours give the same results.
		if (lBabyRecordLastResult.type.equals("SHIT")) {
			isShow = true;
		} else {
			if (TextUtils.isEmpty(last_time) && hours >= 12) {
				isShow = true;
			} else if (!TextUtils.isEmpty(last_time) && last_time.equals(day)) {
				isShow = false;
			} else if (!TextUtils.isEmpty(last_time) && !last_time.equals(day) && hours >= 12) {
				isShow = true;
			} else {
				isShow = false;
			}
		}
		if (!isShow) {
			return;
		}
		View sure_view = LayoutInflater.from(context).inflate(R.layout.babystatisticsresultdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		TextView time_tv = (TextView) sure_view.findViewById(R.id.time_tv);
		LinearLayout time_lay = (LinearLayout) sure_view.findViewById(R.id.time_lay);
		ImageView status_iv = (ImageView) sure_view.findViewById(R.id.status_iv);
		TextView status_tv = (TextView) sure_view.findViewById(R.id.status_tv);
		TextView status_title = (TextView) sure_view.findViewById(R.id.status_title);
		TextView status_des = (TextView) sure_view.findViewById(R.id.status_des);
		TextView status_notice = (TextView) sure_view.findViewById(R.id.status_notice);
		TextView advise_title = (TextView) sure_view.findViewById(R.id.advise_title);
		TextView advise_des = (TextView) sure_view.findViewById(R.id.advise_des);
		TextView hint = (TextView) sure_view.findViewById(R.id.hint);
		Button callexpert_bt = (Button) sure_view.findViewById(R.id.callexpert_bt);
		Button iknow_bt = (Button) sure_view.findViewById(R.id.iknow_bt);

		// result.date is formatted with the pattern shown. The row that holds it is hidden for
		// SHIT results and visible for every other type.
		time_tv.setText(DateHelper.getTextByLong(lBabyRecordLastResult.date, " MM月dd日"));
		if (lBabyRecordLastResult.type.equals("SHIT")) {
			time_lay.setVisibility(View.GONE);
		} else {
			time_lay.setVisibility(View.VISIBLE);
		}
		// A NORMAL status gives the normal icon whatever the type. Otherwise the icon is chosen by
		// type, and a type outside FEED, SHIT and SLEEP keeps the layout's default image.
		if (lBabyRecordLastResult.status.equals("NORMAL")) {
			status_iv.setImageResource(R.drawable.baby_fss_normal);
		} else if (lBabyRecordLastResult.type.equals("FEED")) {
			status_iv.setImageResource(R.drawable.baby_feed_less);
		} else if (lBabyRecordLastResult.type.equals("SHIT")) {
			status_iv.setImageResource(R.drawable.baby_shit_abnormal);
		} else if (lBabyRecordLastResult.type.equals("SLEEP")) {
			status_iv.setImageResource(R.drawable.baby_sleep_less);
		}
		// The BabyUtil type description and status description are joined without a separator. The
		// joined text is used as the status line and, for non-SHIT types, as the title too.
		String typeAndStatus = BabyUtil.getTypeDes(context, lBabyRecordLastResult.type) + BabyUtil.getStatusDes(context, lBabyRecordLastResult.status);
		status_tv.setText(typeAndStatus);
		// SHIT results take their title from the caller's shitStatusDes instead of the joined
		// text.
		if (lBabyRecordLastResult.type.equals("SHIT")) {
			status_title.setText(shitStatusDes);
		} else {
			status_title.setText(typeAndStatus);
		}
		status_des.setText(lBabyRecordLastResult.overview);
		// The notice prefix is colored #ff8787 through an HTML font tag, and the record's care
		// text follows in the default color.
		status_notice.setText(Html.fromHtml("<font color='#ff8787'>" + context.getString(R.string.baby_notice) + " </font>" + lBabyRecordLastResult.care));
		advise_des.setText(context.getString(R.string.baby_expert_suggest) + lBabyRecordLastResult.suggest);
		iknow_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writing today's date under the per-type key is what hides the dialog for the
				// rest of the day on later calls. For SHIT the value is written as well, but the
				// show check above never reads it.
				SPManager.saveString("BABY_STATISTICS_LAST_TIME" + lBabyRecordLastResult.type, day);
				dialog.cancel();
				// Acknowledging a SHIT result also closes the calling screen, so context must be a
				// BaseActivity for that type.
				if (lBabyRecordLastResult.type.equals("SHIT")) {
					((BaseActivity) context).finish();
				}
			}
		});
		callexpert_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Records the day exactly as the other button does, so asking for an expert also
				// counts as acknowledging the result.
				SPManager.saveString("BABY_STATISTICS_LAST_TIME" + lBabyRecordLastResult.type, day);
				dialog.cancel();
				if (lBabyRecordLastResult.type.equals("SHIT")) {
					((BaseActivity) context).finish();
				}
				// Runs after the dialog is cancelled and, for SHIT, after finish() has been
				// requested on the same context.
				AdvisorExpertActivity.show(context);
			}
		});
	}

	/**
	 * Uses the logoutdialog layout with caller-supplied texts. Unlike the update dialog it keeps
	 * Dialog's default cancelability, so the back key can close it without either callback method
	 * running.
	 */
	public static void showYuyueDialog(final Context context, String title, String content, final DialogCallBack callback) {
		View sure_view = LayoutInflater.from(context).inflate(R.layout.logoutdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.show();
		TextView title_tv = (TextView) sure_view.findViewById(R.id.title_tv);
		title_tv.setText(title);
		TextView content_tv = (TextView) sure_view.findViewById(R.id.content_tv);
		content_tv.setText(content);
		Button cancel_bt = (Button) sure_view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) sure_view.findViewById(R.id.sure_bt);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (callback != null) {
					callback.clickSure();
				}
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (callback != null) {
					callback.clickCancel();
				}
			}
		});
	}

	/**
	 * The earliest selectable day is now plus 86,400,000 ms (1000*60*60*24, which fits in an int
	 * before it is added to the long), that is, tomorrow. The end of the range stays at
	 * 2100-12-31.
	 */
	public static void chooseYcqTime(final Activity activity, String ycq, OnYearMonthDayPickListener listener) {
		long minDate = new Date().getTime() + 1000 * 60 * 60 * 24;
		showDatePicker(activity, ycq, minDate, -1, listener);
	}

	/**
	 * The latest selectable day is today, and the start of the range stays at 1990-01-01.
	 */
	public static void chooseBirthTime(final Activity activity, String birth_day, OnYearMonthDayPickListener listener) {
		long maxDate = new Date().getTime();
		showDatePicker(activity, birth_day, -1, maxDate, listener);
	}

	// minDate / maxDate of -1 leave that end of the range at its default
	private static void showDatePicker(final Activity activity, final String defaultTime, long minDate, long maxDate, final OnYearMonthDayPickListener listener) {
		// The fallback selection is today; Calendar.MONTH is zero-based, so 1 is added to match
		// the picker's 1–12 months. A defaultTime containing a dash is split on it and its first
		// three parts are parsed, so a value with fewer parts throws
		// ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
		Calendar c = Calendar.getInstance();
		int defautYear = c.get(Calendar.YEAR);
		int defautMonth = c.get(Calendar.MONTH) + 1;
		int defautDay = c.get(Calendar.DAY_OF_MONTH);
		if (!TextUtils.isEmpty(defaultTime) && defaultTime.contains("-")) {
			String[] arrys = defaultTime.split("-");
			defautYear = Integer.parseInt(arrys[0]);
			defautMonth = Integer.parseInt(arrys[1]);
			defautDay = Integer.parseInt(arrys[2]);
		}
		final DatePicker picker = new DatePicker(activity);
		picker.setCanceledOnTouchOutside(true);
		picker.setUseWeight(true);
		picker.setTopPadding(UiUtil.dip2px(activity, 10));
		// The full 1990–2100 range is set first, and then only the end the caller supplied is
		// replaced.
		picker.setRangeEnd(MAX_YEAR, MAX_MONTH, MAX_DAY);
		picker.setRangeStart(MIN_YEAR, MIN_MONTH, MIN_DAY);
		// Range start becomes the formatted minDate day. Selection rules: no parsable defaultTime
		// gives the minimum day; a default earlier than minDate gives the minimum day; a default
		// past 2100-12-31 gives that end date; otherwise the parsed default is used. minDate
		// carries the current clock time while the parsed default is at midnight, so a default
		// equal to the minimum day also takes the minimum branch and picks the same day.
		if (minDate != -1) {
			String min = DateHelper.getTextByLong(minDate, "yyyy-MM-dd");
			String[] arrys = min.split("-");
			picker.setRangeStart(Integer.parseInt(arrys[0]), Integer.parseInt(arrys[1]), Integer.parseInt(arrys[2]));
			Date selectedDate = DateHelper.getDateByPattern(defaultTime, "yyyy-MM-dd");
			Date minAiDate = DateHelper.getDateByPattern(MAX_DATE_TEXT, "yyyy-MM-dd");
			if (selectedDate == null) {
				picker.setSelectedItem(Integer.parseInt(arrys[0]), Integer.parseInt(arrys[1]), Integer.parseInt(arrys[2]));
			} else if (selectedDate != null && minDate > selectedDate.getTime()) {
				picker.setSelectedItem(Integer.parseInt(arrys[0]), Integer.parseInt(arrys[1]), Integer.parseInt(arrys[2]));
			} else if (selectedDate != null && minAiDate.getTime() < selectedDate.getTime()) {
				picker.setSelectedItem(MAX_YEAR, MAX_MONTH, MAX_DAY);
			} else {
				picker.setSelectedItem(defautYear, defautMonth, defautDay);
			}
		}
		// The maximum case mirrors the minimum one. The range end becomes today. A default dated
		// today parses to midnight, which is before maxDate (now) and after 1990-01-01, so the
		// parsed default is selected. A future default selects today, and one before 1990-01-01
		// selects 1990-01-01.
		if (maxDate != -1) {
			String max = DateHelper.getTextByLong(maxDate, "yyyy-MM-dd");
			String[] arrys = max.split("-");
			picker.setRangeEnd(Integer.parseInt(arrys[0]), Integer.parseInt(arrys[1]), Integer.parseInt(arrys[2]));
			Date selectedDate = DateHelper.getDateByPattern(defaultTime, "yyyy-MM-dd");
			Date minAiDate = DateHelper.getDateByPattern(MIN_DATE_TEXT, "yyyy-MM-dd");
			if (selectedDate == null) {
				picker.setSelectedItem(Integer.parseInt(arrys[0]), Integer.parseInt(arrys[1]), Integer.parseInt(arrys[2]));
			} else if (selectedDate != null && maxDate < selectedDate.getTime()) {
				picker.setSelectedItem(Integer.parseInt(arrys[0]), Integer.parseInt(arrys[1]), Integer.parseInt(arrys[2]));
			} else if (selectedDate != null && minAiDate.getTime() > selectedDate.getTime()) {
				picker.setSelectedItem(MIN_YEAR, MIN_MONTH, MIN_DAY);
			} else {
				picker.setSelectedItem(defautYear, defautMonth, defautDay);
			}
		}
		picker.setResetWhileWheel(false);
		picker.setTopLineVisible(false);
		// The inflated header and footer replace the picker's own title bar and buttons, so
		// selection is confirmed only through the footer's sure_bt.
		View header_view = LayoutInflater.from(activity).inflate(R.layout.dialog_header, null);
		TextView title_tv = (TextView) header_view.findViewById(R.id.title_tv);
		title_tv.setText(activity.getString(R.string.choosedatehint));
		picker.setHeaderView(header_view);
		View footer_view = LayoutInflater.from(activity).inflate(R.layout.dialog_footer, null);
		Button cancel_bt = (Button) footer_view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) footer_view.findViewById(R.id.sure_bt);
		picker.setFooterView(footer_view);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.dismiss();
				// The picker is dismissed before the listener runs. Unlike the dialog callbacks
				// there is no null check, so listener must be non-null.
				listener.onDatePicked(picker.getSelectedYear(), picker.getSelectedMonth(), picker.getSelectedDay());
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.dismiss();
			}
		});
		picker.setTextColor(activity.getResources().getColor(R.color.fousered), activity.getResources().getColor(R.color.mygrary));
		picker.setGravity(Gravity.CENTER);
		picker.setWidth(UiUtil.dip2px(activity, 300));
		picker.setLabelTextColor(activity.getResources().getColor(R.color.fousered));
		picker.setDividerColor(activity.getResources().getColor(R.color.fousered));
		picker.show();
		// The background drawable goes on the first child of the picker's root, which is read
		// after show(). The FrameLayout cast and getChildAt(0) rely on that structure being in
		// place by then.
		FrameLayout rb = (FrameLayout) picker.getRootView();
		View ll = rb.getChildAt(0);
		ll.setBackgroundResource(R.drawable.dialogall_bg);
	}

	/**
	 * 24-hour wheels covering 00:00 to 23:59, preselected to the current hour and minute.
	 * setCycleDisable(false) lets the wheels wrap around, for example from 59 to 00.
	 */
	public static void chooseHm(Activity activity, final OnTimePickListener listener) {
		final TimePicker picker = new TimePicker(activity, TimePicker.HOUR_24);
		picker.setUseWeight(false);
		picker.setCycleDisable(false);
		picker.setRangeStart(0, 0);
		picker.setRangeEnd(23, 59);
		picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
		picker.setTopLineVisible(false);
		picker.setTextPadding(UiUtil.dip2px(activity, 15));
		picker.setTopLineVisible(false);
		View header_view = LayoutInflater.from(activity).inflate(R.layout.dialog_header, null);
		TextView title_tv = (TextView) header_view.findViewById(R.id.title_tv);
		title_tv.setText(activity.getString(R.string.choosetimehint));
		picker.setHeaderView(header_view);
		View footer_view = LayoutInflater.from(activity).inflate(R.layout.dialog_footer, null);
		Button cancel_bt = (Button) footer_view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) footer_view.findViewById(R.id.sure_bt);
		picker.setFooterView(footer_view);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.dismiss();
				// The listener receives the wheel values as the picker returns them and must be
				// non-null.
				listener.onTimePicked(picker.getSelectedHour(), picker.getSelectedMinute());
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.dismiss();
			}
		});
		picker.setTextColor(activity.getResources().getColor(R.color.fousered), activity.getResources().getColor(R.color.mygrary));
		picker.setGravity(Gravity.CENTER);
		picker.setWidth(UiUtil.dip2px(activity, 300));
		picker.setLabelTextColor(activity.getResources().getColor(R.color.fousered));
		picker.setDividerColor(activity.getResources().getColor(R.color.fousered));
		picker.show();
		FrameLayout rb = (FrameLayout) picker.getRootView();
		View ll = rb.getChildAt(0);
		ll.setBackgroundResource(R.drawable.dialogall_bg);
	}

	/**
	 * The date part spans the class's 1990–2100 bounds and the time part spans the whole day. The
	 * wheels are preselected to the current date and time, with 1 added to Calendar.MONTH because
	 * it is zero-based.
	 */
	public static void chooseYmdhs(final Activity activity, final OnYearMonthDayTimePickListener listener) {
		final DateTimePicker picker = new DateTimePicker(activity, TimePicker.HOUR_24);
		picker.setDateRangeStart(MIN_YEAR, MIN_MONTH, MIN_DAY);
		picker.setDateRangeEnd(MAX_YEAR, MAX_MONTH, MAX_DAY);
		picker.setTimeRangeStart(0, 0);
		picker.setTimeRangeEnd(23, 59);
		picker.setCycleDisable(false);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH), hour,
				minute);
		picker.setTopLineVisible(false);
		picker.setTextPadding(UiUtil.dip2px(activity, 15));
		picker.setTopLineVisible(false);
		View header_view = LayoutInflater.from(activity).inflate(R.layout.dialog_header, null);
		TextView title_tv = (TextView) header_view.findViewById(R.id.title_tv);
		title_tv.setText(activity.getString(R.string.choosetimehint));
		picker.setHeaderView(header_view);
		View footer_view = LayoutInflater.from(activity).inflate(R.layout.dialog_footer, null);
		Button cancel_bt = (Button) footer_view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) footer_view.findViewById(R.id.sure_bt);
		picker.setFooterView(footer_view);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.dismiss();
				// All five selected values are passed after the picker closes; listener must be
				// non-null.
				listener.onDateTimePicked(picker.getSelectedYear(), picker.getSelectedMonth(), picker.getSelectedDay(), picker.getSelectedHour(), picker.getSelectedMinute());
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.dismiss();
			}
		});
		picker.setTextColor(activity.getResources().getColor(R.color.fousered), activity.getResources().getColor(R.color.mygrary));
		picker.setGravity(Gravity.CENTER);
		picker.setWidth(UiUtil.dip2px(activity, 300));
		picker.setLabelTextColor(activity.getResources().getColor(R.color.fousered));
		picker.setDividerColor(activity.getResources().getColor(R.color.fousered));
		picker.show();
		FrameLayout rb = (FrameLayout) picker.getRootView();
		View ll = rb.getChildAt(0);
		ll.setBackgroundResource(R.drawable.dialogall_bg);
	}

	/**
	 * A weight of -1 means no previous value and leaves both indices at 0, which selects 1.0 kg.
	 * Otherwise the decimal string is split on the dot. For example 3.5 gives "3" and "5":
	 * wholeIndex becomes 2, since the first wheel starts at 1, and decimalIndex becomes 5. A whole
	 * weight such as 3.0 prints as "3.0", so its tenths index is 0.
	 */
	public static void chooseWeight(final Activity activity, double weight, final OnDoublePickListener listener) {
		int wholeIndex = 0;
		int decimalIndex = 0;
		if (weight != -1) {
			String wString = String.valueOf(weight);
			String[] strs = wString.split("\\.");
			wholeIndex = Integer.parseInt(strs[0]) - 1;
			decimalIndex = Integer.parseInt(strs[1]);
		}
		// The first wheel holds whole kilograms 1 to 20, and the second holds one decimal digit 0
		// to 9, so the weights that can be picked run from 1.0 to 20.9 kg in steps of 0.1.
		ArrayList<String> first = new ArrayList<String>();
		for (int i = 1; i <= 20; i++) {
			first.add(String.valueOf(i));
		}
		ArrayList<String> second = new ArrayList<String>();
		for (int i = 0; i <= 9; i++) {
			second.add(String.valueOf(i));
		}
		final DoublePicker picker = new DoublePicker(activity, first, second);
		picker.setDividerVisible(true);
		picker.setCycleDisable(false);
		picker.setSelectedIndex(0, 0);
		// The label pairs put a "." after the first wheel and "kg" after the second, so the wheels
		// read as a decimal weight.
		picker.setFirstLabel("", ".");
		picker.setSecondLabel("", "kg");
		picker.setSelectedIndex(wholeIndex, decimalIndex);
		picker.setTextSize(15);
		picker.setContentPadding(15, 10);
		picker.setTopLineVisible(false);
		View header_view = LayoutInflater.from(activity).inflate(R.layout.dialog_header, null);
		TextView title_tv = (TextView) header_view.findViewById(R.id.title_tv);
		title_tv.setText(activity.getString(R.string.chooseweighthint));
		picker.setHeaderView(header_view);
		View footer_view = LayoutInflater.from(activity).inflate(R.layout.dialog_footer, null);
		Button cancel_bt = (Button) footer_view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) footer_view.findViewById(R.id.sure_bt);
		picker.setFooterView(footer_view);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.dismiss();
				// Both values go to the listener as strings, and the caller combines them into the
				// weight.
				listener.onPicked(picker.getSelectedFirstItem(), picker.getSelectedSecondItem());
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.dismiss();
			}
		});
		picker.setTextColor(activity.getResources().getColor(R.color.fousered), activity.getResources().getColor(R.color.mygrary));
		picker.setGravity(Gravity.CENTER);
		picker.setWidth(UiUtil.dip2px(activity, 300));
		picker.setLabelTextColor(activity.getResources().getColor(R.color.fousered));
		picker.setDividerColor(activity.getResources().getColor(R.color.fousered));
		picker.show();
		FrameLayout rb = (FrameLayout) picker.getRootView();
		View ll = rb.getChildAt(0);
		ll.setBackgroundResource(R.drawable.dialogall_bg);
	}

	/**
	 * Pads single digits to two characters for time display: 7 gives "07", while 12 stays "12".
	 */
	public static String getTimeStr(int t) {
		return String.valueOf(t < 10 ? "0" + t : t);
	}

	/**
	 * Shows a short toast at the given gravity with zero x and y offsets.
	 */
	public static void showByGravity(Context context, String str, int gravity) {
		Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
		toast.setGravity(gravity, 0, 0);
		toast.show();
	}

	/**
	 * The value comes from the context's resource display metrics, so it is in pixels.
	 */
	public static int getScreenWidth(Context mContext) {
		DisplayMetrics metric = new DisplayMetrics();
		metric = mContext.getResources().getDisplayMetrics();
		return metric.widthPixels;
	}

	/**
	 * Pixel height from the same resource display metrics as the width.
	 */
	public static int getScreenHeight(Context mContext) {
		DisplayMetrics metric = new DisplayMetrics();
		metric = mContext.getResources().getDisplayMetrics();
		return metric.heightPixels;
	}

	/**
	 * Returns the top of the window's visible frame, which is the space taken above the window,
	 * such as the status bar. context must be an Activity because the cast reaches its window.
	 */
	public static int getBarHeight(Context mContext) {
		Rect frame = new Rect();
		((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		return frame.top;
	}

	/**
	 * Clearing the field after dismissing means the next popup call always builds a fresh window.
	 * Any dismiss listener set by the city popups also fires from here.
	 */
	public static void cancelWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		popupWindow = null;
	}

	/**
	 * Shows the backhintdialog layout with the caller's title. Both buttons cancel the dialog and
	 * then pass the result to the callback when it is non-null.
	 */
	public static void showBackDialog(final Context context, String title, final DialogCallBack callback) {
		View sure_view = LayoutInflater.from(context).inflate(R.layout.backhintdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.show();
		TextView title_tv = (TextView) sure_view.findViewById(R.id.title_tv);
		title_tv.setText(title);
		Button cancel_bt = (Button) sure_view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) sure_view.findViewById(R.id.sure_bt);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (callback != null) {
					callback.clickSure();
				}
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (callback != null) {
					callback.clickCancel();
				}
			}
		});
	}

	/**
	 * Fills the name, position and introduction from the DTO and loads the portrait through
	 * XImage, with a default avatar as fallback. Tapping the call row closes the dialog and passes
	 * csPhone to IntentManager.tel. A null DTO throws NullPointerException at the first field
	 * read.
	 */
	public static void showCustomServiceDetailDialog(final Context context, final MyYuesaoDTO pMyYuesaoDTO) {
		View sure_view = LayoutInflater.from(context).inflate(R.layout.customdetaildialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.show();
		TextView name_tv = (TextView) sure_view.findViewById(R.id.name_tv);
		TextView lev_tv = (TextView) sure_view.findViewById(R.id.lev_tv);
		ImageView avatar_iv = (ImageView) sure_view.findViewById(R.id.avatar_iv);
		LinearLayout call_lay = (LinearLayout) sure_view.findViewById(R.id.call_lay);
		TextView des_tv = (TextView) sure_view.findViewById(R.id.des_tv);
		name_tv.setText(pMyYuesaoDTO.csName);
		lev_tv.setText(pMyYuesaoDTO.csPosition);
		des_tv.setText(pMyYuesaoDTO.csIntroduce);
		XImage.showAvatar(avatar_iv, pMyYuesaoDTO.csPortrait, R.drawable.default_csavatariv);

		call_lay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				IntentManager.tel(context, pMyYuesaoDTO.csPhone);
			}
		});
	}

	/**
	 * Shows the backhintdialog layout with no texts or listeners set, so only Dialog's default
	 * back-key cancel closes it.
	 */
	public static void showAddRecord(final Context context) {
		View sure_view = LayoutInflater.from(context).inflate(R.layout.backhintdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.show();
	}

	/**
	 * The hint and the prefilled text are applied only when non-empty. setSelection puts the
	 * cursor after the prefilled text so typing appends to it. OK returns the trimmed text, so "
	 * abc " arrives as "abc"; cancel only closes the dialog.
	 */
	public static void showEditDialog(final Context context, String title, String ethint, String editStr, final EditDialogCallBack callback) {
		View sure_view = LayoutInflater.from(context).inflate(R.layout.editdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.show();
		TextView title_tv = (TextView) sure_view.findViewById(R.id.title_tv);
		final EditText name_et = (EditText) sure_view.findViewById(R.id.name_et);
		if (!TextUtils.isEmpty(ethint)) {
			name_et.setHint(ethint);
		}
		if (!TextUtils.isEmpty(editStr)) {
			name_et.setText(editStr);
			name_et.setSelection(editStr.length());
		}
		title_tv.setText(title);
		Button cancel_bt = (Button) sure_view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) sure_view.findViewById(R.id.sure_bt);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (callback != null) {
					callback.clickSure(name_et.getText().toString().trim());
				}
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	/**
	 * Returns the shown Dialog so callers can dismiss it themselves. An empty title or description
	 * keeps the layout's own text. The cancel button never calls clickCancel.
	 */
	public static Dialog showLogoutDialog(final Context context, String title, String des, final DialogCallBack callback) {
		View sure_view = LayoutInflater.from(context).inflate(R.layout.logoutdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(sure_view);
		dialog.show();
		TextView title_tv = (TextView) sure_view.findViewById(R.id.title_tv);
		TextView content_tv = (TextView) sure_view.findViewById(R.id.content_tv);
		if (!TextUtils.isEmpty(title)) {
			title_tv.setText(title);
		}
		if (!TextUtils.isEmpty(des)) {
			content_tv.setText(des);
		}
		Button cancel_bt = (Button) sure_view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) sure_view.findViewById(R.id.sure_bt);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (callback != null) {
					callback.clickSure();
				}
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		return dialog;
	}

	/**
	 * Builds a full-width share sheet anchored to the bottom of the window that holds bottom. A
	 * focusable popup with a background drawable closes on the back key and on outside touches.
	 * The fade-in animation is started on the content view before the popup is shown.
	 */
	public static void showShareWindow(Context context, View bottom, final ShareCallBack callback) {
		if (popupWindow == null || !popupWindow.isShowing()) {
			View view = LayoutInflater.from(context).inflate(R.layout.share_popupwindows, null, false);
			LinearLayout weixin_lay = (LinearLayout) view.findViewById(R.id.weixin_lay);
			LinearLayout friend_lay = (LinearLayout) view.findViewById(R.id.friend_lay);
			Button cancel_bt = (Button) view.findViewById(R.id.cancel_bt);
			weixin_lay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					if (callback != null) {
						callback.weixin();
					}
				}
			});
			friend_lay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					if (callback != null) {
						callback.weixinFriend();
					}
				}
			});
			cancel_bt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
			view.startAnimation(anim_in);
			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAtLocation(bottom, Gravity.BOTTOM, 0, 0);
		}
	}
	/**
	 * Uses the same layout and callbacks as the share sheet. Here the popup drops down below
	 * bottom, offset 100 px to the left and 2 px down, and setFocusable(false) leaves focus with
	 * the underlying window.
	 */
	public static void showChooseWindow(Context context, View bottom, final ShareCallBack callback) {
		if (popupWindow == null || !popupWindow.isShowing()) {
			View view = LayoutInflater.from(context).inflate(R.layout.share_popupwindows, null, false);
			LinearLayout weixin_lay = (LinearLayout) view.findViewById(R.id.weixin_lay);
			LinearLayout friend_lay = (LinearLayout) view.findViewById(R.id.friend_lay);
			Button cancel_bt = (Button) view.findViewById(R.id.cancel_bt);
			weixin_lay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					if (callback != null) {
						callback.weixin();
					}
				}
			});
			friend_lay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					if (callback != null) {
						callback.weixinFriend();
					}
				}
			});
			cancel_bt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
			view.startAnimation(anim_in);
			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setFocusable(false);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(bottom, -100, 2);
		}
	}

	/**
	 * Shows a two-column grid of the given cities below bottom, shifted left by 70dp converted to
	 * pixels. The tap handler reports the city first and then dismisses, so the caller's dismiss
	 * listener fires after chooseCity. That listener is attached after showing and also fires when
	 * cancelWindow closes the popup.
	 */
	public static void showChooseCityWindow(Context context, View bottom, List<CityDTO> items, final CityListDialogCallBack callback, OnDismissListener listener) {
		if (popupWindow == null || !popupWindow.isShowing()) {
			View view = LayoutInflater.from(context).inflate(R.layout.chooseservicetj_popupwindows, null, false);
			CustomRecyclerView recycler_view = (CustomRecyclerView) view.findViewById(R.id.recycler_view);
			recycler_view.initGridLayout(2, false);
			recycler_view.clearItemViews();
			recycler_view.addItemViews(R.layout.city_item, items);
			recycler_view.notifyDataSetChanged();
			recycler_view.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(CustomRecyclerAdapter adapter, int position) {
					CityDTO pCityDTO = (CityDTO) adapter.getItemObject(position);
					if (callback != null) {
						callback.chooseCity(pCityDTO);
					}
					popupWindow.dismiss();
				}
			});
			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(bottom, -UiUtil.dip2px(context, 70), 0);
			popupWindow.setOnDismissListener(listener);
		}
	}

	/**
	 * Works the same as showChooseCityWindow but uses the choosecity_popupwindows2 layout, with no
	 * horizontal offset, so the grid lines up with the left edge of bottom.
	 */
	public static void showChooseCityLeftWindow(Context context, View bottom, List<CityDTO> items, final CityListDialogCallBack callback, OnDismissListener listener) {
		if (popupWindow == null || !popupWindow.isShowing()) {
			View view = LayoutInflater.from(context).inflate(R.layout.choosecity_popupwindows2, null, false);
			CustomRecyclerView recycler_view = (CustomRecyclerView) view.findViewById(R.id.recycler_view);
			recycler_view.initGridLayout(2, false);
			recycler_view.clearItemViews();
			recycler_view.addItemViews(R.layout.city_item, items);
			recycler_view.notifyDataSetChanged();
			recycler_view.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(CustomRecyclerAdapter adapter, int position) {
					CityDTO pCityDTO = (CityDTO) adapter.getItemObject(position);
					if (callback != null) {
						callback.chooseCity(pCityDTO);
					}
					popupWindow.dismiss();
				}
			});
			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(bottom, UiUtil.dip2px(context, 0), 0);
			popupWindow.setOnDismissListener(listener);
		}
	}

	/**
	 * Convenience overload with left-aligned item text.
	 */
	public static void showListDialog(Context context, String[] array, final ListDialogCallBack callback) {
		showListDialog(context, array, false, callback);
	}

	/**
	 * Each string in array becomes one row of ListDialogAdapter; textCenter controls its
	 * alignment. A tap closes the dialog and reports the row's index.
	 */
	public static void showListDialog(Context context, String[] array, boolean textCenter, final ListDialogCallBack callback) {
		View view = LayoutInflater.from(context).inflate(R.layout.commentlistdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(view);
		dialog.show();
		ListView listview = (ListView) view.findViewById(R.id.dialog_listview);
		ListDialogAdapter adapter = new ListDialogAdapter(array, context);
		adapter.setTextCenter(textCenter);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.cancel();
				if (callback != null) {
					callback.clickPosition(position);
				}
			}
		});
	}

	/**
	 * Same flow as showListDialog but with the yunzhoulistdialog layout and item text always
	 * centered.
	 */
	public static void showYzListDialog(Context context, String[] array, final ListDialogCallBack callback) {
		View view = LayoutInflater.from(context).inflate(R.layout.yunzhoulistdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(view);
		dialog.show();
		ListView listview = (ListView) view.findViewById(R.id.dialog_listview);
		ListDialogAdapter adapter = new ListDialogAdapter(array, context);
		adapter.setTextCenter(true);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.cancel();
				if (callback != null) {
					callback.clickPosition(position);
				}
			}
		});
	}

	/**
	 * selectedStr lets the adapter mark the current shop. A tap stores the tapped shop's name as
	 * the new selection, closes the dialog and reports the index into shopList.
	 */
	public static void showShopListDialog(Context context, final List<Shop> shopList, String selectedStr, final ListDialogCallBack callback) {
		View view = LayoutInflater.from(context).inflate(R.layout.shoplistdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(view);
		dialog.show();
		ListView listview = (ListView) view.findViewById(R.id.dialog_listview);
		final ShopListDialogAdapter adapter = new ShopListDialogAdapter(shopList, context);
		adapter.setSelectedStr(selectedStr);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.setSelectedStr(shopList.get(position).name);
				dialog.cancel();
				if (callback != null) {
					callback.clickPosition(position);
				}
			}
		});
	}

	/**
	 * A tap does not close this dialog; it changes the selection and updates the total price, and
	 * only OK reports back. The price line starts at "0" even when selected is preset. Each array
	 * entry must parse as an integer day count, and unitPrice is unboxed, so null throws
	 * NullPointerException on the first tap.
	 */
	public static void showDaysListDialog(final Context context, final String[] array, String selected, final Double unitPrice, final XyListDialogCallBack callback) {
		View view = LayoutInflater.from(context).inflate(R.layout.xylistdialog, null);
		final Dialog dialog = new Dialog(context, R.style.dialognotitle);
		dialog.setContentView(view);
		dialog.show();
		final TextView price_tv = (TextView) view.findViewById(R.id.price_tv);
		price_tv.setText(String.format(context.getString(R.string.xy_price), "0"));
		ListView listview = (ListView) view.findViewById(R.id.dialog_listview);
		final XyListDialogAdapter adapter = new XyListDialogAdapter(array, selected, context);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int selectDay = Integer.parseInt(array[position]);
				adapter.setSelectedStr(array[position]);
				adapter.notifyDataSetChanged();
				// The total is days times unit price; for example a "26" row with unitPrice 120.0
				// gives 3120.0, which PayHelper.getHsPrice formats for the xy_price string.
				double price = selectDay * unitPrice;
				price_tv.setText(String.format(context.getString(R.string.xy_price), PayHelper.getHsPrice(Double.valueOf(price))));
			}
		});
		Button cancel_bt = (Button) view.findViewById(R.id.cancel_bt);
		Button sure_bt = (Button) view.findViewById(R.id.sure_bt);
		sure_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (callback != null) {
					// Reports the adapter's selected string, not a price; the caller recomputes
					// any amount it needs.
					callback.choose(adapter.getSelectedStr());
				}
			}
		});
		cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
}
