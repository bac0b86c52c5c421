/*
 * Mall center screen with a search box above a category tab pager. initData wires up the search
 * box, then loadCategories fetches the product categories, puts an "all" entry first and hands the
 * list to refreshSm. refreshSm builds one StoreTabFragment per category, each given its category
 * id under "cat". The typed text is copied into the static searchWord as it changes, and pressing
 * Enter calls search, which calls firstGetData on every tab page. onDestroy resets searchWord to
 * an empty string.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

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

import org.xutils.http.RequestParams;

import java.util.List;

/**
 * 商城中心
 */
public class StoreFragment extends BaseFragment {

    @BindView(R.id.storeviewpager)
    ViewPager mViewPager;
    @BindView(R.id.storeviewpager_tab)
    SmartTabLayout mSmartTabLayout;
    FragmentPagerItemAdapter pagerAdapter;

    @BindView(R.id.storesearch_et)
    EditText searchEt;
    /**
     * Static, so it is shared by all instances and stays set after this fragment is gone until
     * onDestroy resets it; it holds the text untrimmed.
     */
    public static String searchWord;

    @Override
    public int onCreateView() {
        return R.layout.storefragment;
    }

    @Override
    public void initData() {

        // 搜索框的键盘搜索键点击回调
        searchEt.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down starts a search, so one press gives one search, and
                // returning true consumes the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();

                    return true;
                }
                return false;
            }
        });

        // 搜索框的文本变化实时监听
        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Stores the raw text, so leading and trailing spaces are kept here, unlike in
                // getSearchWord.
                searchWord = arg0.toString();
            }
        });

        loadCategories(true);
    }

    /**
     * Reads the box itself, not searchWord, and trims the result, so "  tea " gives "tea".
     */
    public String getSearchWord() {
        return searchEt.getText().toString().trim();
    }

    public void refreshSm(List<CategoryVO> dataList){
        // Does nothing when ListUtil reports the list empty or the fragment has no activity, so
        // any earlier tabs stay in place.
        if(!ListUtil.isEmpty(dataList) && getActivity() != null){
            // 生成Fragment列表，以及用来填充ViewPage的适配器
            final FragmentPagerItems pages = new FragmentPagerItems(getActivity());
            for (int i = 0; i < dataList.size(); i++) {
                Bundle b = new Bundle();
                // Each tab reads its category from the "cat" argument, and the "all" entry passes
                // -1.
                b.putLong("cat", dataList.get(i).id);
                pages.add(FragmentPagerItem.of(dataList.get(i).name,
                        StoreTabFragment.class, b));
            }

            // The adapter is kept in a field so that search can reach the tab pages; it stays null
            // until categories have loaded.
            pagerAdapter = new FragmentPagerItemAdapter(
                    getChildFragmentManager(), pages);

            // 将适配器设置给mViewPager
            mViewPager.setAdapter(pagerAdapter);
            // ViewPage的页面最大缓存
            mViewPager.setOffscreenPageLimit(dataList.size());
            // With the offscreen limit set to the number of categories, every tab page is kept
            // alive; the pager then opens on the first tab, "all" when it was added.
            mViewPager.setCurrentItem(0);

            // 添加ViewPage的页卡改变监听器
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });

            // 将Tab页签的总览和ViewPage绑定
            mSmartTabLayout.setViewPager(mViewPager);
            mSmartTabLayout
                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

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
        }
    }

    private void loadCategories(final boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showDialog) {
                showLoadingDialog();
            }

            RequestParams p = HttpHelper.getRequestParams_Mallproduct_cats();
            HttpHelper.httpPost(p, new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        List<CategoryVO> userCommentDTOs = ResultHelper.gsonToList(resultDTO.result, CategoryVO.class);
                        // The "all" entry with id -1 goes first only when the server returned
                        // categories; an empty result gets nothing added, and refreshSm then
                        // ignores it.
                        if (!ListUtil.isEmpty(userCommentDTOs)) {
                            userCommentDTOs.add(0, new CategoryVO(Long.valueOf(-1l), mContext.getString(R.string.all)));
                        }

                        refreshSm(userCommentDTOs);
                    }
                }

                @Override
                public void onFinished() {
                    // Closes the dialog only if this call opened it.
                    if (showDialog) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }


    public void search() {
        // 分类尚未加载时没有页面可刷新
        if (pagerAdapter == null) {
            return;
        }
        // Gets the page at each position from the adapter and casts it to StoreTabFragment, the
        // only page class refreshSm adds.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            ((StoreTabFragment) pagerAdapter
                    .instantiateItem(mViewPager, i)).firstGetData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared search text so a later StoreFragment does not start with the old word.
        searchWord = "";
    }
}
