/*
 * Runs the welcome screen: a full-screen ViewPager of four image pages with a row of indicator
 * dots, the last page carrying a start button. setupPages builds the pages, the adapter and the
 * dots, and a page-change listener sends each selected position to updateIndicator. Leaving the
 * screen, either by the start button or at once when the showVideo extra is true, stores the
 * "firstLove" flag and opens LoginActivity with the other activities cleared.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.adapter.WelcomeAdapter;
import com.selrinix.db.SPManager;
import com.selrinix.util.IntentManager;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    public static void show(Context context,boolean showVideo) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("showVideo",showVideo);
        context.startActivity(intent);
    }
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.video_lay)
    RelativeLayout mVideoLay;
    @BindView(R.id.videoview)
    VideoView mVideoView;
    @BindView(R.id.layout_viewpager_indicator)
    LinearLayout layoutViewpagerIndicator;


    MediaController mediaController;
    WelcomeAdapter adapter;

    List<View> pages;
    boolean showVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen is requested before the content view is set, so the layout is drawn without
        // the status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.welcomeactivity);
        super.onCreate(savedInstanceState);
        setupPages();
    }

    /**
     * The flag is saved before the jump to LoginActivity, so it is stored even though this screen
     * is then cleared away.
     */
    private void hideLoadingDialog() {
        SPManager.saveBoolean("firstLove", true);
        IntentManager.startActivityClearAll(this, LoginActivity.class);
    }


    private void setupPages() {
        showVideo = getIntent().getBooleanExtra("showVideo",false);
        // With showVideo true the activity leaves for LoginActivity at once, yet the pages below
        // are still built; otherwise the video area is hidden and only the pager shows.
        if(showVideo){
            hideLoadingDialog();
        }else{
            mVideoLay.setVisibility(View.GONE);
        }

        pages = new ArrayList<View>();

        View last;

        // Every page inflates the same item layout and differs only in its image; only the last
        // one makes its start button visible.
        View v1 = LayoutInflater.from(this).inflate(R.layout.welcome_item, null);
        ((ImageView)v1.findViewById(R.id.welcome_iv)).setImageResource(R.drawable.welcomebg_1);

        View v1i = LayoutInflater.from(this).inflate(R.layout.welcome_item, null);
        ((ImageView)v1i.findViewById(R.id.welcome_iv)).setImageResource(R.drawable.welcomebg_2);

        View v2 = LayoutInflater.from(this).inflate(R.layout.welcome_item, null);
        ((ImageView)v2.findViewById(R.id.welcome_iv)).setImageResource(R.drawable.welcomebg_3);

        last = LayoutInflater.from(this).inflate(R.layout.welcome_item, null);
        ((ImageView)last.findViewById(R.id.welcome_iv)).setImageResource(R.drawable.welcomebg_4);
        Button startBt = ((Button)last.findViewById(R.id.start_bt));
        startBt.setVisibility(View.VISIBLE);
        startBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLoadingDialog();
            }
        });

        pages.add(v1);
        pages.add(v1i);
        pages.add(v2);
        pages.add(last);

        adapter = new WelcomeAdapter(pages, this);
        // One dot per page, so the indicator keeps step if pages are added or removed.
        dots = new ImageView[pages.size()];

        layoutViewpagerIndicator.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            View viewIndicator = LayoutInflater.from(this).inflate(R.layout.welcome_view_cycle_viewpager_indicator, null);
            dots[i] = (ImageView) viewIndicator.findViewById(R.id.image_indicator);
            layoutViewpagerIndicator.addView(viewIndicator);
            // The first dot drops its left margin so the row starts without a leading gap.
            if (i == 0) {
                ((LinearLayout.LayoutParams) dots[i].getLayoutParams()).leftMargin = 0;
            }
        }
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        adapter.notifyDataSetChanged();

        // Page 0 is highlighted directly, because onPageSelected is not reported for the page that
        // is already current.
        mViewPager.setCurrentItem(0);
        updateIndicator(0);
    }

    private ImageView[] dots;

    /**
     * Resets every dot to normal, then selects curr if it is in range: with four dots, curr 2
     * highlights the third, and curr 4 leaves none highlighted.
     */
    private void updateIndicator(int curr) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setBackgroundResource(R.drawable.wel_dot_normal);
        }
        if (dots.length > curr) {
            dots[curr].setBackgroundResource(R.drawable.wel_dot_1selected);
        }
    }
}
