/*
 * Shows a day-by-day history screen for one record type. The intent's type picks the title, one
 * tab is built for each calendar day from the baby's birthday up to today, and the pager opens on
 * the selected date. Each tab is a StatisticsRecordTabFragment that gets its date string and the
 * type through its arguments. After the tabs are built, types other than SHIT also fetch the
 * latest record summary and show it in a dialog. show is the entry point, and it packs the two
 * extras that onCreate reads back.
 */
package com.selrinix.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StatisticsRecordActivity extends BaseActivity {

    /**
     * Date in yyyy-MM-dd form. It falls back to today when the extra is empty, and it is matched
     * against the tab dates to choose the starting page.
     */
    public String mSlectedTime;
    /**
     * Record type from the intent. It is compared with FEED, SLEEP and SHIT, and a null value
     * makes those equals calls throw.
     */
    public String mType;


    /**
     * One yyyy-MM-dd string per tab, oldest first, each also used as that tab's title.
     */
    List<String> dateList;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    FragmentPagerItemAdapter pagerAdapter;


    @BindView(R.id.title_tv)
    TextView mTitleTv;


    /**
     * @param context
     * @param type           喂养 FEED 睡眠 SLEEP 大小便 SHIT
     * @param selectedTime   选中的时间
     */
    public static void show(Context context, String type, String selectedTime) {
        // These extra keys must match the ones read back in hideLoadingDialog.
        Intent intent = new Intent(context, StatisticsRecordActivity.class);
        intent.putExtra("selectedTime", selectedTime);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.statisticsrecordactivity);
        // hideLoadingDialog runs after super.onCreate and uses mTitleTv, mViewPager and
        // mSmartTabLayout, so those views must be bound by then.
        super.onCreate(savedInstanceState);
        hideLoadingDialog();
    }

    /**
     * Reads both extras, sets the title, builds one pager tab per day, selects the requested day
     * and, for types other than SHIT, requests the latest summary.
     */
    private void hideLoadingDialog(){
        mSlectedTime = getIntent().getStringExtra("selectedTime");
        mType = getIntent().getStringExtra("type");

        // A type that matches none of the three leaves the layout's default title.
        if(mType.equals("FEED")){
            mTitleTv.setText(getString(R.string.baby_history_feed));
        }else if(mType.equals("SLEEP")){
            mTitleTv.setText(getString(R.string.baby_history_sleep));
        }else if(mType.equals("SHIT")){
            mTitleTv.setText(getString(R.string.baby_history_shit));
        }

        if(TextUtils.isEmpty(mSlectedTime)){
            mSlectedTime = DateHelper.getTextByDate(new Date(),"yyyy-MM-dd");
        }
        //宝宝出生时间
        long birthDayLong = UserUtils.getBaby().birthday;
        //现在时间
        long nowLong = new Date().getTime();
        dateList = new ArrayList<>();
        // Steps one calendar day at a time from the start of the birthday. A birthday exactly three
        // days before now gives four entries, ending with today. A birthday on a later day than
        // today gives an empty list.
        Calendar birthCal = Calendar.getInstance();
        // Truncating to local midnight makes every step land on the start of a day, so today is
        // still included when the birthday's time of day is later than the current time.
        birthCal.setTimeInMillis(birthDayLong);
        birthCal.set(Calendar.HOUR_OF_DAY, 0);
        birthCal.set(Calendar.MINUTE, 0);
        birthCal.set(Calendar.SECOND, 0);
        birthCal.set(Calendar.MILLISECOND, 0);
        birthDayLong = birthCal.getTimeInMillis();
        while (nowLong >= birthDayLong) {
            dateList.add(DateHelper.getTextByLong(birthDayLong, "yyyy-MM-dd"));
            // Adding a calendar day, rather than a fixed 86400000 ms, keeps each step on midnight
            // across daylight-saving changes.
            birthCal.add(Calendar.DAY_OF_MONTH, 1);
            birthDayLong = birthCal.getTimeInMillis();
        }
        FragmentPagerItems fragmentPagerItems = new FragmentPagerItems(getContext());
        // Stays at 0, the oldest day, when no entry equals mSlectedTime; a date before the
        // birthday, for example, opens the first tab.
        int selectedIndex = 0;
        if (!ListUtil.isEmpty(dateList)) {
            for (int i = 0; i < dateList.size(); i++) {
                String tem = dateList.get(i);
                // Dates in the list are distinct, so at most one index matches.
                if(tem.equals(mSlectedTime)){
                    selectedIndex = i;
                }
                Bundle bundle = new Bundle();
                bundle.putString("timeStr", tem);
                bundle.putString("type", mType);
                fragmentPagerItems.add(FragmentPagerItem.of(tem, StatisticsRecordTabFragment.class, bundle));
            }
        }
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(selectedIndex);
        // Both listeners have empty bodies, so page changes trigger no work here.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // SHIT has no summary request; FEED and SLEEP fetch one without a loading dialog.
        if(!mType.equals("SHIT")){
            getData(false);
        }

    }

    /**
     * Posts a last-result request for mType. On a valid response it parses the result into
     * BabyRecordLastResult and shows it in the statistics dialog. With no network it shows a toast
     * and sends nothing. needDialog controls a loading dialog that is shown before the call and
     * dismissed in onFinished.
     */
    public void getData(final boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (needDialog) {
            showLoadingDialog();
        }
        HttpHelper.httpPost(HttpHelper.postRequestParams_BabyRecordLastResult
                        (mType),
                new ResultDTOCallback() {
                    @Override
                    public void onSuccess(ResultDTO response) {
                        if (ResultHelper.isValid(response)) {

                            BabyRecordLastResult babyRecordLastResult = ResultHelper.gsonToObj(response.result,BabyRecordLastResult.class);
                            DialogUtil.showBabyStatisticsResultDialog(StatisticsRecordActivity.this, babyRecordLastResult,"");

                        }
                    }

                    @Override
                    public void onFinished() {
                        // Dismisses only when this call showed the dialog, which keeps show and
                        // dismiss paired.
                        if (needDialog) {
                            dismissLoadingDialog();
                        }
                    }

                });
    }
}
