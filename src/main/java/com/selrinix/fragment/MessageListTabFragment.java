/*
 * Tab page that shows two child pages, messages and care notices, and opens on the tab given by
 * the "position" argument. onCreate reads that index; initData builds the pages, passing each
 * child a "cat" long (0 for messages, 1 for care notices), and connects the pager and tab strip.
 */
package com.selrinix.fragment;

import android.os.Bundle;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.selrinix.R;

/**
 * 消息=====MessageListTabFragment
 */
public class MessageListTabFragment extends BaseListTabFragment {
    /**
     * Stays 0, the first tab, when no arguments are supplied.
     */
    int startPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            startPosition = getArguments().getInt("position");
        }
    }

    @Override
    public void setParams() {

    }

    @Override
    public void initData() {
        refreshSpecialSm();
    }

    /**
     * Builds a new adapter on every call, replacing any pages the pager already held.
     */
    public void refreshSpecialSm() {
        FragmentPagerItems pages = new FragmentPagerItems(getActivity());
        Bundle noticeBundle = new Bundle();
        noticeBundle.putLong("cat", 0);
        pages.add(FragmentPagerItem.of(mContext.getString(R.string.message), MsgTabFragment.class, noticeBundle));
        Bundle careNoticeBundle = new Bundle();
        careNoticeBundle.putLong("cat", 1);
        pages.add(FragmentPagerItem.of(mContext.getString(R.string.home_carenotice), CareNoticeTabFragment.class,
                careNoticeBundle));
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither is destroyed when the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(startPosition);
        mSmartTabLayout.setDistributeEvenly(true);
        // Linked after the adapter and starting item are set, so the tab strip reflects both.
        mSmartTabLayout.setViewPager(mViewPager);
    }

}
