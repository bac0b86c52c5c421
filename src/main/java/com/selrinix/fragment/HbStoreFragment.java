/*
 * Builds the store page as a tab strip over a ViewPager. initFragmentData posts a category
 * request, and on a valid result setupViewPager turns the categories into tabs. It puts a fixed
 * home tab first and then one tab per category, each with its own child fragment. mPageAdapter is
 * shared state: once set, later category responses are ignored. The search and cart areas open
 * their activities on click.
 */
package com.selrinix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.R;
import com.selrinix.activity.MallSearchActivity;
import com.selrinix.activity.ShoppingCarActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.listener.ClickUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.XswBaseFragmentViewPagerAdapter;
import com.selrinix.xsw_bean.MallCategoryBean;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包功能主页
 */
public class HbStoreFragment extends XswBaseFragment {
    @BindView(R.id.stl_mall_smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.vp_mall_view_pager)
    ViewPager mViewPager;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private XswBaseFragmentViewPagerAdapter mPageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int initResId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void initFragmentData() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_Mallproduct_cats(), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // The null check on mPageAdapter means a second category response cannot rebuild a
                // pager that is already set up.
                if(ResultHelper.isValid(resultDTO) && mPageAdapter == null){
                    List<MallCategoryBean> categoryList = ResultHelper.gsonToList(resultDTO.result, MallCategoryBean.class);
                    setupViewPager(categoryList);
                }
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    private void setupViewPager(final List<MallCategoryBean> categories) {
        List<String> pageTitles = new ArrayList<>();
        pageTitles.add("首页");
        // A null list returns before any adapter is made, so no tabs appear and mPageAdapter stays
        // null, which lets a later valid response still build the pager.
        if(categories != null){
            for(int i =0;i<categories.size();i++){
                pageTitles.add(categories.get(i).name);
            }
        }else{
            return;
        }
        // getItem makes a new fragment on each call; the list is captured final so the adapter
        // reads the same categories as the titles.
        mPageAdapter = new XswBaseFragmentViewPagerAdapter(getChildFragmentManager(), pageTitles) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                Fragment fragment = null;
                // Position 0 is the home tab, so category tabs are shifted by one. For example,
                // position 2 takes categories.get(1).id as its "cat" argument.
                if(position == 0){
                    fragment = new MallHomeSubFragment();
                }else{
                    fragment = new MallCategorySubFragment();
                    bundle.putInt("cat", categories.get(position-1).id);
                }
                // The home fragment gets an empty bundle; only category fragments carry "cat".
                fragment.setArguments(bundle);
                return fragment;
            }
        };
        mViewPager.setAdapter(mPageAdapter);
        mSmartTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void initListener(View v) {
        super.initListener(v);
        ClickUtils.register(this)
                .addView(v.findViewById(R.id.rl_mall_search))
                .addView(v.findViewById(R.id.rl_mall_shopping_car))
                .addOnClickLister()
                .submit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = null;
        switch (v.getId()){
            case R.id.rl_mall_search:
                intent = new Intent(getActivity(), MallSearchActivity.class);
                break;

            case R.id.rl_mall_shopping_car:
                // The cart opens through ShoppingCarActivity.show, so intent stays null here and
                // the check below starts nothing more.
                ShoppingCarActivity.show(getActivity());
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
