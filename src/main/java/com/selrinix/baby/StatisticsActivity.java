/*
 * Screen that shows feed, stool and sleep statistics as three StatisticsTabFragment pages in a
 * ViewPager. Each page gets its kind through a "type" argument. Three tab layouts stay highlighted
 * in step with the current page. The start page comes from the "TAB" extra that show puts on the
 * intent. Selection flows both ways: a swipe calls selectTab through the page listener, and a tap
 * on a tab layout calls selectTab and then moves the pager.
 */
package com.selrinix.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class StatisticsActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.feed_lay)
    LinearLayout mFeedLay;
    @BindView(R.id.parent_lay)
    LinearLayout mParentLay;
    @BindView(R.id.shit_lay)
    LinearLayout mShitLay;
    @BindView(R.id.sleep_lay)
    LinearLayout mSleepLay;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    FragmentPagerItemAdapter pagerAdapter;

    int tab = 0;

    /**
     * tab is a page index matching the page order built in setupPager: 0 feed, 1 stool, 2 sleep.
     */
    public static void show(Context context, int tab) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("TAB", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.statisticsactivity);
        super.onCreate(savedInstanceState);
        setupPager();
    }

    private void setupPager() {
        // A missing extra falls back to 0, the feed page.
        tab = getIntent().getIntExtra("TAB", 0);
        FragmentPagerItems pages = new FragmentPagerItems(getContext());
        Bundle feedArgs = new Bundle();
        feedArgs.putString("type", "FEED");
        // The order of these adds fixes the index mapping that selectTab and onViewClicked rely
        // on: 0 is FEED, 1 is SHIT, 2 is SLEEP.
        pages.add(FragmentPagerItem.of(getString(R.string.baby_wn), StatisticsTabFragment.class, feedArgs));
        Bundle stoolArgs = new Bundle();
        stoolArgs.putString("type", "SHIT");
        pages.add(FragmentPagerItem.of(getString(R.string.baby_cc), StatisticsTabFragment.class, stoolArgs));
        Bundle sleepArgs = new Bundle();
        sleepArgs.putString("type", "SLEEP");
        pages.add(FragmentPagerItem.of(getString(R.string.baby_sm), StatisticsTabFragment.class, sleepArgs));
        pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 5 is more than the three pages, so every page, once created, is kept instead
        // of being rebuilt when the user swipes away.
        mViewPager.setOffscreenPageLimit(5);
        // The page listener is added only after this, so the initial highlight is applied by the
        // explicit selectTab(tab) call below.
        mViewPager.setCurrentItem(tab);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectTab(tab);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each tap highlights its tab at once and moves the pager; if the page changes, onPageSelected
     * calls selectTab again with the same index, which has no further effect.
     */
    @OnClick({R.id.feed_lay, R.id.shit_lay, R.id.sleep_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feed_lay:
                selectTab(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.shit_lay:
                selectTab(1);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.sleep_lay:
                selectTab(2);
                mViewPager.setCurrentItem(2);
                break;
        }
    }


    /**
     * All three tabs are cleared first so exactly one ends up selected; a position outside 0 to 2
     * leaves none highlighted.
     */
    private void selectTab(int position) {
        mFeedLay.setSelected(false);
        mShitLay.setSelected(false);
        mSleepLay.setSelected(false);
        if (position == 0) {
            mFeedLay.setSelected(true);
        } else if (position == 1) {
            mShitLay.setSelected(true);
        } else if (position == 2) {
            mSleepLay.setSelected(true);
        }
    }

}
