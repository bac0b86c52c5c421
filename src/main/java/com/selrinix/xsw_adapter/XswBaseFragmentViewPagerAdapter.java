/*
 * Supplies the page count and page titles to a FragmentPagerAdapter, leaving fragment creation to
 * subclasses; the count is fixed when the adapter is built.
 */
package com.selrinix.xsw_adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 页面适配器：页数由标题列表或固定页数决定，子类只实现 getItem(position)
 */
public abstract class XswBaseFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<String> mTitles;
    private final int mCount;

    /**
     * 每个标题一页，标题显示在页签上
     */
    public XswBaseFragmentViewPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        mTitles = titles;
        // A null title list gives zero pages.
        mCount = titles == null ? 0 : titles.size();
    }

    /**
     * 固定页数，没有标题
     */
    public XswBaseFragmentViewPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        mTitles = null;
        mCount = count;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The count equals the list size, so position stays in range; count-only adapters return
        // no title.
        return mTitles == null ? null : mTitles.get(position);
    }
}
