/*
 * Recycler row for one day's BabyGrowDataVO: its month, weekday and day, plus counts and a status
 * that depend on the type. onBindViewHolder unwraps the item from a RecyclerInfo and first hides
 * every optional view, because a reused row would otherwise keep views shown by an earlier
 * binding. It then fills the date labels and shows only the views that the FEED, SHIT or SLEEP
 * case needs.
 */
package com.selrinix.baby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.util.DateHelper;

import java.util.Date;

public class StatisticsItemView extends CustomRecyclerItemView {
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.week_tv)
    TextView mWeekTv;
    @BindView(R.id.day_tv)
    TextView mDayTv;
    @BindView(R.id.feedtype_tv)
    TextView mFeedtypeTv;
    @BindView(R.id.feedml_tv)
    TextView mFeedmlTv;
    @BindView(R.id.arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.month_tv)
    TextView mMonthTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.cccount_tv)
    TextView mCccountTv;
    @BindView(R.id.day_lay)
    LinearLayout mDayLay;
    Context context;

    public StatisticsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object info) {
        RecyclerInfo recyclerInfo = (RecyclerInfo) info;
        // The adapter must wrap a BabyGrowDataVO in a RecyclerInfo; any other object fails these
        // casts.
        BabyGrowDataVO babyData = (BabyGrowDataVO) recyclerInfo.getObject();

        // Reset to hidden on every bind because rows are recycled; each type branch below re-shows
        // only what it uses.
        mDayLay.setVisibility(View.GONE);
        mCccountTv.setVisibility(View.GONE);
        mCountTv.setVisibility(View.GONE);
        mStatusTv.setVisibility(View.GONE);
        mFeedmlTv.setVisibility(View.GONE);

        // date is read as epoch milliseconds, and the same instant gives the month, weekday and
        // day labels.
        mMonthTv.setText(DateHelper.getMonth(new Date(babyData.date.longValue())) + context.getString(R.string.month));
        mWeekTv.setText(DateHelper.getWeek(new Date(babyData.date.longValue())));
        mDayTv.setText(DateHelper.getDay(new Date(babyData.date.longValue())));

        // Any type other than these three leaves every optional view hidden and shows only the
        // date labels.
        if (babyData.type.equals("FEED")) {
            mDayLay.setVisibility(View.VISIBLE);
            mCountTv.setVisibility(View.VISIBLE);
            mStatusTv.setVisibility(View.VISIBLE);
            mFeedmlTv.setVisibility(View.VISIBLE);
            mFeedtypeTv.setText(context.getString(R.string.baby_feed_me) + babyData.feedLength + context.getString(R.string.minute));
            mFeedmlTv.setText(context.getString(R.string.baby_feed_cup) + babyData.feedAmount + "ml");
            mCountTv.setText(babyData.feedFrequency + context.getString(R.string.count_unit));
            BabyUtil.showStatus(context, mStatusTv, babyData.feedStatus);
        } else if (babyData.type.equals("SHIT")) {
            mDayLay.setVisibility(View.VISIBLE);
            mCccountTv.setVisibility(View.VISIBLE);
            // Stool rows keep the status view hidden, although showStatus still updates its
            // content.
            mStatusTv.setVisibility(View.GONE);
            mCccountTv.setText(babyData.shitFrequency + context.getString(R.string.count_unit));
            BabyUtil.showStatus(context, mStatusTv, babyData.shitStatus);
        } else if (babyData.type.equals("SLEEP")) {
            mDayLay.setVisibility(View.VISIBLE);
            mCountTv.setVisibility(View.VISIBLE);
            mStatusTv.setVisibility(View.VISIBLE);
            // sleepLength is multiplied by 1000 before formatting, so 5400 is passed as 5400000,
            // the same scaling as in the record header.
            mFeedtypeTv.setText(DateHelper.getFriendlyTime(babyData.sleepLength.intValue() * 1000));
            mStatusTv.setText(babyData.sleepStatus);
            BabyUtil.showStatus(context, mStatusTv, babyData.sleepStatus);
            mCountTv.setText(babyData.sleepFrequency + context.getString(R.string.count_unit));
        }
    }
}
