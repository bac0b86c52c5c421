/*
 * Lists reviews for one service at one shop in two tabs: all reviews and reviews with pictures.
 * show passes serviceId and shopId through the Intent. onCreate binds the views and calls
 * hideLoadingDialog, which stores those ids and calls loadRateCount. That method posts a count
 * request and, on a valid reply, passes both counts to initSm, which builds one PjTabFragment page
 * per tab and attaches the pager to the tab strip. The tabs are therefore created only after the
 * count request succeeds.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.selrinix.defineview.CommonTitle;
import com.selrinix.fragment.PjTabFragment;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

public class PjListActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Both ids come from the starting Intent and are copied into every page's arguments, so they
     * must be set before initSm runs.
     */
    private String serviceId;
    private String shopId;

    public static void show(Context context, String serviceId, String shopId) {
        Intent intent = new Intent(context, PjListActivity.class);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.pjlistactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        this.hideLoadingDialog();

    }

    private void hideLoadingDialog() {
        serviceId = getIntent().getStringExtra("serviceId");
        shopId = getIntent().getStringExtra("shopId");
        loadRateCount(true);
    }


    /**
     * Replaced with a new adapter each time initSm runs.
     */
    FragmentPagerItemAdapter pagerAdapter;

    //初始化评价Tab,默认是全部
    public void initSm(int allcount, int hasPicCount) {
        FragmentPagerItems pages = new FragmentPagerItems(this);

        Bundle bundle0 = new Bundle();
        bundle0.putString("serviceId", serviceId);
        bundle0.putString("shopId", shopId);
        // The hasPic flag, 0 here and 1 below, is the only argument that differs between the two
        // pages.
        bundle0.putString("hasPic", "0");
        // Tab titles carry the server counts; for example, an allcount of 12 gives the all label
        // followed by (12).
        pages.add(FragmentPagerItem.of(getString(R.string.pj_tab_all) + "(" + allcount + ")", PjTabFragment.class, bundle0));

        Bundle bundle1 = new Bundle();
        bundle1.putString("serviceId", serviceId);
        bundle1.putString("shopId", shopId);
        bundle1.putString("hasPic", "1");
        pages.add(FragmentPagerItem.of(getString(R.string.pj_tab_pics) + "(" + hasPicCount + ")", PjTabFragment.class, bundle1));


        pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);

        mViewPager.setAdapter(pagerAdapter);
        // A limit of 5 exceeds the two pages, so neither fragment is destroyed when the user
        // swipes between them.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The pager is linked after setAdapter because the tab strip builds its tabs from the
        // pager's current adapter.
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });


    }


    private void loadRateCount(final boolean showDialog) {
        // With no network only a toast appears: there is no dialog and no request, and the tabs
        // are never built.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }

        if (showDialog) {
            this.showLoadingDialog();
        }

        {
            HttpHelper.httpPost(HttpHelper.getRequestParams_ServiceRateCount(serviceId, shopId), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO message) {
                    // An invalid reply skips initSm, so no tabs are created.
                    if (ResultHelper.isValid(message)) {
                        JSONObject obj = JSON.parseObject(message.result);
                        // fastjson's getIntValue yields 0 for a missing key, so an absent count
                        // shows as (0).
                        int allcount = obj.getIntValue("all");
                        int hasPic = obj.getIntValue("hasPic");
                        initSm(allcount,hasPic);

                    }
                }

                @Override
                public void onFinished() {
                    // The dialog is dismissed only if this call showed it.
                    if (showDialog) {
                        dismissLoadingDialog();
                    }

                }
            });
        }
    }
}
