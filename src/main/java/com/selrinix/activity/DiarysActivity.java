/*
 * Shows one diary tab per calendar day, starting at the begin time in the intent and covering days
 * + 1 days. initData builds the list of dates. refreshSm turns each date into a DiaryFragment page
 * that carries the date as an argument and has a month-day label, binds the pager and tab strip,
 * and ends on the last page.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.data.ArticleTitle;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.fragment.DiaryFragment;
import com.selrinix.util.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiarysActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mSmartTabLayout;

    /**
     * Epoch milliseconds from the intent; -1 when the extra is absent.
     */
    private long beginTime;
    /**
     * Days after beginTime to include. The loop is inclusive, so 0 still gives one page.
     */
    private int days;

    FragmentPagerItemAdapter pagerAdapter;
    List<ArticleTitle> articleTitles;

    public static void show(Context context, long beginTime, int days) {
        Intent intent = new Intent(context, DiarysActivity.class);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("days", days);
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP closes any activities above an
        // instance already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.diarysactivity);
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Each fragment gets its "yyyy-MM-dd" date under the key "date", and its tab title is that
     * date reformatted as " MM月dd日".
     */
    public void refreshSm(List<ArticleTitle> mData) {
        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (int i = 0; i < mData.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("date", mData.get(i).getDate());
            pages.add(FragmentPagerItem.of(DateHelper.getDateText(mData.get(i).getDate(), "yyyy-MM-dd", " MM月dd日"), DiaryFragment.class, bundle));
        }
        pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Called after the adapter is set so the strip can read the pages.
        mSmartTabLayout.setViewPager(mViewPager);

        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Moves to the last entry of articleTitles, the latest date, overriding the earlier
        // setCurrentItem(0).
        mViewPager.setCurrentItem(articleTitles.size() - 1);
    }

    private void initData() {
        top.setTitleText(getString(R.string.lookdiary_title));
        beginTime = getIntent().getLongExtra("beginTime", -1);
        days = getIntent().getIntExtra("days", 0);
        articleTitles = new ArrayList<>();
        // Example: days = 2 runs i = 0, 1, 2 and gives beginTime, beginTime + 1 day and beginTime
        // + 2 days.
        for (int i = 0; i <= days; i++) {
            ArticleTitle at = new ArticleTitle();
            // Each step adds 86,400,000 ms; the trailing 1000L makes that final multiplication
            // long.
            at.setDate(DateHelper.getTextByDate(new Date(beginTime + i * 24 * 60 * 60 * 1000L), "yyyy-MM-dd"));
            articleTitles.add(at);
        }
        refreshSm(articleTitles);
    }
}
