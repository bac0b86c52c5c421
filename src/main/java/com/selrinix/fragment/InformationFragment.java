/*
 * A tabbed news screen whose tabs come from a category request. initData calls loadCategories,
 * which posts the request. On a valid result, while the fragment is still added, it passes the
 * parsed CategoryVO list to refreshSm, which builds one InformationTabFragment page per category
 * and links the tab strip to the pager. search goes through the pages and asks each one that has a
 * view to reload.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.CategoryVO;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

/**
 * 资讯：按 information/getCategories 的分类分页签，每页一个 InformationTabFragment（参数 "cat"），
 * 搜索词取 InformationActivity.searchWord
 */
public class InformationFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mSmartTabLayout;
    FragmentPagerItemAdapter pagerAdapter;

    @Override
    public int onCreateView() {
        return R.layout.listtabfragment;
    }

    @Override
    public void initData() {
        loadCategories(true);
    }

    /**
     * 空列表不建页面，保留原有页签
     */
    private void refreshSm(List<CategoryVO> dataList) {
        // A null or empty list keeps whatever tabs already exist.
        if (ListUtil.isEmpty(dataList)) {
            return;
        }
        FragmentPagerItems pages = new FragmentPagerItems(getActivity());
        for (int i = 0; i < dataList.size(); i++) {
            Bundle b = new Bundle();
            // Tab i shows the name of category i, and its page is created with that category's id.
            b.putLong("cat", dataList.get(i).id);
            pages.add(FragmentPagerItem.of(dataList.get(i).name, InformationTabFragment.class, b));
        }
        // 嵌套在 Activity/主页中，用子 FragmentManager 管理各页
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        mViewPager.setAdapter(pagerAdapter);
        // With the limit equal to the category count, every page stays attached to the pager, so
        // search can reach each page's view.
        mViewPager.setOffscreenPageLimit(dataList.size());
        mViewPager.setCurrentItem(0);
        // Linked after setAdapter, because the tabs are built from the adapter set just above.
        mSmartTabLayout.setViewPager(mViewPager);
    }

    private void loadCategories(final boolean showDialog) {
        // Without a network only a toast is shown: no dialog opens and no request is sent.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (showDialog) {
            showLoadingDialog();
        }
        HttpHelper.httpPost(HttpHelper.getRequestParams_Information_categories(), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // isAdded guards against a reply that arrives after the fragment has left its
                // activity, since refreshSm needs getActivity.
                if (ResultHelper.isValid(resultDTO) && isAdded()) {
                    refreshSm(ResultHelper.gsonToList(resultDTO.result, CategoryVO.class));
                }
            }

            @Override
            public void onFinished() {
                // Dismisses the dialog opened above whatever the outcome; showDialog pairs the
                // opening and the dismissing.
                if (showDialog) {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 用当前搜索词重新加载每个分类的第一页；分类未加载时不处理
     */
    public void search() {
        // pagerAdapter is set only by refreshSm, so before the categories load there is nothing to
        // search.
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mViewPager, i);
            // Pages whose view has not been created yet are skipped.
            if (fragment instanceof InformationTabFragment && fragment.getView() != null) {
                ((InformationTabFragment) fragment).firstGetData();
            }
        }
    }
}
