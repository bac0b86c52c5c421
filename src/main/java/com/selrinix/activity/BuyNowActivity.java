/*
 * Shows two fragment pages, today and tomorrow, in a ViewPager under a pair of tab headers. mPage
 * holds the selected page, 0 or 1. Header taps and page swipes both set it and then call
 * hideLoadingDialog, which restyles both headers from it and moves the pager only when it is not
 * already on that page. Each page fragment receives its position in its arguments.
 */
package com.selrinix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.R;
import com.selrinix.fragment.BuyNowTodaySubFragment;
import com.selrinix.fragment.BuyNowTomorrowSubFragment;
import com.selrinix.rx.RxView;
import com.selrinix.xsw_adapter.XswBaseFragmentViewPagerAdapter;

public class BuyNowActivity extends XswBaseActivity {
    @BindView(R.id.ll_buy_now_today)
    View ll_buy_now_today;
    @BindView(R.id.tv_buy_now_today_des)
    TextView tv_buy_now_today_des;
    @BindView(R.id.tv_buy_now_today_status)
    TextView tv_buy_now_today_status;
    @BindView(R.id.view_buy_now_today_triangle)
    View view_buy_now_today_triangle;

    @BindView(R.id.ll_buy_now_tomorrow)
    View ll_buy_now_tomorrow;
    @BindView(R.id.tv_buy_now_tomorrow_des)
    TextView tv_buy_now_tomorrow_des;
    @BindView(R.id.tv_buy_now_tomorrow_status)
    TextView tv_buy_now_tomorrow_status;
    @BindView(R.id.view_buy_now_tomorrow_triangle)
    View view_buy_now_tomorrow_triangle;

    @BindView(R.id.vp_buy_now_viewpager)
    ViewPager mViewPager;

    /**
     * 0 means today and 1 means tomorrow; the header styling treats any non-zero value as
     * tomorrow.
     */
    private int mPage = 0;

    @Override
    protected int setResId() {
        return R.layout.activity_buy_now;
    }

    @Override
    protected void initData() {
        // Runs before the pager has an adapter, so with mPage at 0 it only styles the headers.
        hideLoadingDialog();

        mViewPager.setAdapter(new XswBaseFragmentViewPagerAdapter(getSupportFragmentManager(), 2) {
            // Position 0 builds the today fragment and any other position the tomorrow one; the
            // adapter is created with a count of 2.
            public Fragment getItem(int position) {
                Bundle arguments = new Bundle();
                arguments.putInt("position", position);
                Fragment fragment;
                if (position == 0) {
                    fragment = new BuyNowTodaySubFragment();
                } else {
                    fragment = new BuyNowTomorrowSubFragment();
                }

                fragment.setArguments(arguments);
                return fragment;
            }
        });
    }

    /**
     * Despite its name, this syncs the headers and pager to mPage: the selected tab's texts are
     * marked selected and its triangle shown, and only the other tab's container stays enabled.
     */
    private void hideLoadingDialog() {
        boolean isToday = mPage == 0;

        ll_buy_now_today.setEnabled(!isToday);
        tv_buy_now_today_des.setSelected(isToday);
        tv_buy_now_today_status.setSelected(isToday);
        view_buy_now_today_triangle.setVisibility(isToday ? View.VISIBLE : View.GONE);

        ll_buy_now_tomorrow.setEnabled(isToday);
        tv_buy_now_tomorrow_des.setSelected(!isToday);
        tv_buy_now_tomorrow_status.setSelected(!isToday);
        view_buy_now_tomorrow_triangle.setVisibility(!isToday ? View.VISIBLE : View.GONE);

        // Skipping when the pager already shows mPage avoids a redundant jump when this was
        // reached from onPageSelected; the jump itself is made without animation.
        if (mViewPager != null && mViewPager.getCurrentItem() != mPage) {
            mViewPager.setCurrentItem(mPage, false);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        RxView.registerClick(this, ll_buy_now_today, ll_buy_now_tomorrow);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                mPage = position;
                hideLoadingDialog();
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ll_buy_now_today:
                mPage = 0;
                hideLoadingDialog();
                break;

            case R.id.ll_buy_now_tomorrow:
                mPage = 1;
                hideLoadingDialog();
                break;
        }
    }
}
