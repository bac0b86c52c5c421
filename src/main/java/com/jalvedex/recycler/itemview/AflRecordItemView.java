/*
 * Row view for a list of personal leave requests, filled from a VacationVO carried inside a
 * RecyclerInfo. initView injects the text views with ButterKnife, and onBindViewHolder maps the
 * leave type and status codes to string resources through the stored context. Start, end, creation
 * and modification times are read as epoch milliseconds and shown with one shared date pattern.
 * The status code also picks the status text colour and whether a decision time is shown.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.VacationVO;
import com.selrinix.util.DateHelper;

import java.util.Date;

/**
 * 个人考勤假期列表  item View
 */

public class AflRecordItemView extends CustomRecyclerItemView {

  /**
   * Shows when the request was created.
   */
  @BindView(R.id.afl_applyfortime_tv)
  TextView mAflApplyfortimeTv;

  /**
   * Leave type label chosen from the type code.
   */
  @BindView(R.id.afl_type_tv)
  TextView mAflTypeTv;

  @BindView(R.id.afl_begintime_tv)
  TextView mAflBegintimeTv; // 开始时间

  @BindView(R.id.afl_endtime_tv)
  TextView mAflEndtimeTv; // 结束时间

  @BindView(R.id.afl_days_tv)
  TextView mAflDaysTv; //天数

  @BindView(R.id.afl_cause_tv)
  TextView mAflCauseTv; //请事假原因

  @BindView(R.id.afl_status_tv)
  TextView mAflStatusTv; //假期审批状态

  @BindView(R.id.afl_statushint_tv)
  TextView mAflStatushintTv; //假期审批时间

  @BindView(R.id.root_lay)
  LinearLayout mRootLay;

  /**
   * Context passed to the constructor, used for string lookups.
   */
  Context context;

  public AflRecordItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
        this.context=context;
  }



  @Override
  public void initView() {
    // Must run before onBindViewHolder, or the bound view fields are still null.
    ButterKnife.bind(this);
  }

  @Override
  public void onBindViewHolder(Object object) {
    RecyclerInfo recyclerInfo = (RecyclerInfo) object;
    // The object must be a RecyclerInfo whose getObject() is a VacationVO; anything else throws
    // ClassCastException.
    VacationVO vacation = (VacationVO) recyclerInfo.getObject();

    // Only THINGS, SICK and OTHER set a label; any other code sets nothing. A null type throws
    // NullPointerException.
    if (vacation.type.equals("THINGS")) {
      mAflTypeTv.setText(context.getString(R.string.afl_type_things));
    } else if (vacation.type.equals("SICK")) {
      mAflTypeTv.setText(context.getString(R.string.afl_type_sick));
    }else if (vacation.type.equals("OTHER")){
      mAflTypeTv.setText(context.getString(R.string.afl_type_other));
    }
    // Both dates are epoch milliseconds and use the same pattern as the creation and decision
    // times.
    String start = DateHelper.getTextByDate(new Date(vacation.vacationStartDate), "yyyy年MM月dd日 HH时");
    String end = DateHelper.getTextByDate(new Date(vacation.vacationEndDate), "yyyy年MM月dd日 HH时");
    mAflBegintimeTv.setText(start);
    mAflEndtimeTv.setText(end);

    // The span is turned into seconds before formatting: a 36,000,000 ms span is passed as 36000.
    mAflDaysTv.setText(DateHelper.getTimeHByLong ((vacation.vacationEndDate-vacation.vacationStartDate)/1000));
    mAflCauseTv.setText(vacation.content);
    mAflApplyfortimeTv.setText(DateHelper.getTextByDate(new Date(vacation.createdTime), "yyyy年MM月dd日 HH时"));

    // Cleared first because WAIT and OVERDUE set no time, while REFUSED and SUCCESS fill it from
    // modifiedTime.
    mAflStatushintTv.setText("");  //有些状态不显示时间
    // Each known status sets its own text and colour; a null status throws NullPointerException.
    if (vacation.status.equals("WAIT")) {
      mAflStatusTv.setText(context.getString(R.string.afl_vacationstatus_wait));
      mAflStatusTv.setTextColor(Color.parseColor("#298EFF"));
    } else if (vacation.status.equals("REFUSED")) {
      mAflStatusTv.setText(context.getString(R.string.afl_vacationstatus_refused));
      mAflStatushintTv.setText(DateHelper.getTextByDate(new Date(vacation.modifiedTime), "yyyy年MM月dd日 HH时"));
      mAflStatusTv.setTextColor(Color.parseColor("#FD5A5F"));
    } else if (vacation.status.equals("SUCCESS")) {
      mAflStatusTv.setText(context.getString(R.string.afl_vacationstatus_success));
      mAflStatushintTv.setText(DateHelper.getTextByDate(new Date(vacation.modifiedTime), "yyyy年MM月dd日 HH时"));
      mAflStatusTv.setTextColor(Color.parseColor("#8DBB01"));
    } else if (vacation.status.equals("OVERDUE")) {
      mAflStatusTv.setText(context.getString(R.string.afl_vacationstatus_overdue));
        mAflStatusTv.setTextColor(Color.parseColor("#8F8F8F"));
    }
  }

}
