/*
 * Shows a tabbed goods list, built on BaseListTabFragment, with a search box and a shopping-cart
 * shortcut. setParams picks the category request and the tab fragment class, and hooks up the
 * search box. refreshSm then builds one tab per CategoryVO, passing its id under "cat", and opens
 * the tab that matches the catId argument. The Enter key calls search, which reloads every tab
 * fragment.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.selrinix.R;
import com.selrinix.activity.ShoppingCarActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.data.CategoryVO;
import com.selrinix.util.ListUtil;

import java.util.List;

public class HbGoodsListTabFragment extends BaseListTabFragment {

    /**
     * Kept equal to the search box text after every change. search() does not pass it to the tabs
     * directly.
     */
    public String searchWord;

    @BindView(R.id.search_et)
    EditText mSearchEt;

    @BindView(R.id.shopcar_lay)
    LinearLayout mShopCarLay;

    /**
     * 0 when the argument is absent; refreshSm turns it into a tab index through getCatPosition.
     */
    long catId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            catId = getArguments().getLong("catId", 0);
        }
    }

    @Override
    public void setParams() {
        requestParams = HttpHelper.getRequestParams_MallProductListBonusCat();
        setTabFragmentClass(HbGoodsTabFragment.class);

        mSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //是否是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only the key-down half of Enter triggers a search, so one press searches
                    // once. Returning true consumes the key.
                    search();
                    return true;
                }
                return false;
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchWord = s.toString();
            }
        });

    }

    @Override
    public int onCreateView() {
        return R.layout.listtabfragmentwithserach;
    }

    public void search() {
        // Calls firstGetData on the fragment at every tab position; the cast expects each tab to
        // be an HbGoodsTabFragment.
        for (int index = 0; index < pagerAdapter.getCount(); index++) {
            HbGoodsTabFragment f = (HbGoodsTabFragment) pagerAdapter.instantiateItem(mViewPager, index);
            f.firstGetData();
        }
    }

    @OnClick(R.id.shopcar_lay)
    public void onViewClicked() {
        ShoppingCarActivity.show(getActivity());
    }

    @Override
    public void refreshSm(List<CategoryVO> categoryVOS) {
        // Nothing changes for an empty or null list, or once the fragment has no activity.
        if (!ListUtil.isEmpty(categoryVOS) && getActivity() != null) {
            FragmentPagerItems pages = new FragmentPagerItems(getActivity());
            for (int index = 0; index < categoryVOS.size(); index++) {
                Bundle b = new Bundle();
                b.putLong("cat", categoryVOS.get(index).id);
                pages.add(FragmentPagerItem.of(categoryVOS.get(index).name, tabFragmentClass, b));
            }
            // A new adapter replaces the old one on each call, so the tabs match the latest
            // categories.
            pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
            mViewPager.setAdapter(pagerAdapter);
            // The page limit equals the tab count, so the ViewPager keeps every category page
            // alive while the user switches tabs.
            mViewPager.setOffscreenPageLimit(categoryVOS.size());

            mViewPager.setCurrentItem(getCatPosition(catId));

            mSmartTabLayout.setViewPager(mViewPager);
        }
    }

}
