/*
 * Recycler header that shows a one-line summary of the latest statistics for a single type: feed,
 * sleep or stool. Binding from the adapter does nothing; content arrives only when
 * getTodayStatistics is called. That method reads the type from the hosting
 * StatisticsRecordActivity and the baby id from the view's tag, posts a statistics request, and on
 * a valid reply hands the first item to showRecord. showRecord then reveals the root layout and
 * builds a description string and a status label for that type.
 */
package com.selrinix.baby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.util.DateHelper;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

public class RecordHeader extends CustomRecyclerItemView {
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    /**
     * Used for string lookups and, in getTodayStatistics, cast to the hosting activity to read its
     * mType.
     */
    Context context;
    @BindView(R.id.des_tv)
    TextView mDesTv;

    public RecordHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Only binds the views: the day's statistics are loaded by getTodayStatistics once the tag
     * holds the day (yyyy-MM-dd). The context must be a StatisticsRecordActivity.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
    }


    /**
     * Left empty because the header does not use the adapter's item; its text comes only from the
     * request in getTodayStatistics.
     */
    @Override
    public void onBindViewHolder(Object info) {
    }

    private void showRecord(BabyGrowDataVO babyGrowDataVO) {
        // Returns early on missing data or when the views are not bound yet, since mRootLay is
        // null until initView has run.
        if (babyGrowDataVO == null || mRootLay == null) {
            return;
        }
        mRootLay.setVisibility(View.VISIBLE);
        // The root is made visible before matching the type, so a type other than FEED, SLEEP or
        // SHIT shows the layout with its previous text unchanged.
        if (babyGrowDataVO.type.equals("FEED")) {
            // Example: feedFrequency 3, feedAmount 120 and feedLength 15 give "3", count_unit,
            // ",", the duration and cup labels, "120ml   ", the breast label, "15" and minute, in
            // that order.
            String des = babyGrowDataVO.feedFrequency + context.getString(R.string.count_unit) + "," + context.getString(R.string.baby_feedcount_durtion) + context.getString(R.string.baby_feed_cup) + babyGrowDataVO.feedAmount + "ml   " + context.getString(R.string.baby_feed_me) + babyGrowDataVO.feedLength + context.getString(R.string.minute);
            mDesTv.setText(des);
            BabyUtil.showStatus(context, mStatusTv, babyGrowDataVO.feedStatus);
        } else if (babyGrowDataVO.type.equals("SLEEP")) {
            // sleepLength is multiplied by 1000 before getFriendlyTime, so a value of 5400 is
            // passed as 5400000.
            String des = babyGrowDataVO.sleepFrequency + context.getString(R.string.count_unit) + "," + context.getString(R.string.baby_time_durtion) + DateHelper.getFriendlyTime(babyGrowDataVO.sleepLength.intValue() * 1000);
            mDesTv.setText(des);
            BabyUtil.showStatus(context, mStatusTv, babyGrowDataVO.sleepStatus);
        } else if (babyGrowDataVO.type.equals("SHIT")) {
            String des = babyGrowDataVO.shitFrequency + context.getString(R.string.count_unit);
            mDesTv.setText(des);
            BabyUtil.showStatus(context, mStatusTv, babyGrowDataVO.shitStatus);
        }
    }

    /**
     * With no network, a toast is shown and no request is sent, so the header keeps whatever it
     * showed before.
     */
    public void getTodayStatistics() {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            String type = ((StatisticsRecordActivity) context).mType;
            // The tag must be set before this call, and its string form is sent as the baby id.
            String babyId = getTag().toString();
            HttpHelper.httpPost(HttpHelper.postRequestParams_Statistics(type, String.valueOf(1), String.valueOf(1), babyId), new ResultDTOCallback() {
                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(ResultDTO result) {
                    if (ResultHelper.isValid(result)) {
                        // Only the first item of the parsed list is shown; an empty list or
                        // invalid result leaves the header unchanged.
                        List<BabyGrowDataVO> list = ResultHelper.gsonToList(result.result, BabyGrowDataVO.class);
                        if (!ListUtil.isEmpty(list)) {
                            BabyGrowDataVO babyGrowDataVO = list.get(0);
                            if (babyGrowDataVO != null) {
                                // The requested type is copied onto the item because showRecord
                                // chooses its layout by this field.
                                babyGrowDataVO.type = type;
                            }
                            showRecord(babyGrowDataVO);
                        }
                    }
                }
            });
        }
    }
}
