/*
 * Feeds a FragmentPagerAdapter from a FragmentPagerItems list. Page count and titles come straight
 * from the list, and each fragment is built through the item's instantiate using the list's stored
 * Context.
 */
package com.jalvedex.smarttablayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 按 FragmentPagerItems 创建页面，标题供 SmartTabLayout 显示
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
        // fragment for the position, so each call produces a fresh instance.
        return pages.get(position).instantiate(pages.getContext());
    }

    @Override
    public int getCount() {
        // The list is read live. If items are added after the pager is set up, the adapter must be
        // told of the change before the new pages appear.
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
