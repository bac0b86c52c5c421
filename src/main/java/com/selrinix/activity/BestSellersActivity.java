/*
 * Lists mall product categories as tabs over a ViewPager. initData posts a category request. On a
 * valid reply, showCategories builds one tab title per category and an adapter whose pages are
 * BestSellersFragment instances. Each page receives its category id under the "cat" argument.
 */
package com.selrinix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.fragment.BestSellersFragment;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.XswBaseFragmentViewPagerAdapter;
import com.selrinix.xsw_bean.MallCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class BestSellersActivity extends XswBaseActivity {

    @BindView(R.id.stl_best_sellers_smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.vp_best_sellers_view_pager)
    ViewPager mViewPager;

    /**
     * Returns the layout this activity inflates.
     */
    @Override
    protected int setResId() {
        return R.layout.activity_best_sellers;
    }



    /**
     * The request is sent on every initData call, and an invalid reply leaves the pager without an
     * adapter.
     */
    @Override
    protected void initData() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_Mallproduct_cats(), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    // The result is parsed as a list of MallCategoryBean. The cast is unchecked.
                    List<MallCategoryBean> dtos = (List<MallCategoryBean>) ResultHelper.gsonToList(resultDTO.result, MallCategoryBean.class);
                    showCategories(dtos);
                }
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * titles and categories share indexes, so page position i shows categories.get(i).name and
     * loads categories.get(i).id.
     */
    private void showCategories(final List<MallCategoryBean> categories) {

        List<String> titles = new ArrayList<>();
        // A null list sets no adapter and leaves the tab strip unattached. An empty list sets an
        // adapter with zero pages.
        if (categories != null) {
            for (int i=0; i < categories.size(); i++) {
                titles.add(categories.get(i).name);
            }
            // categories is final so the anonymous adapter can read it in getItem.
            mViewPager.setAdapter(new XswBaseFragmentViewPagerAdapter(getSupportFragmentManager(), titles) {
                @Override
                public Fragment getItem(int position) {
                    // Each call builds a fresh fragment, and its "cat" argument carries the
                    // category id. For example, position 0 with id 12 gets cat=12.
                    Bundle bundle = new Bundle();
                    Fragment bestSellersFragment = new BestSellersFragment();

                    bundle.putInt("cat", categories.get(position).id);
                    bestSellersFragment.setArguments(bundle);

                    return bestSellersFragment;
                }
            });

            // Attached after setAdapter so the tab layout reads the adapter's titles.
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }
}
