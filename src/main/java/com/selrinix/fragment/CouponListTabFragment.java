/*
 * Hosts three evenly spread coupon tabs (usable, used, expired), each a CouponTabFragment that
 * gets a "cat" argument of 0, 1 or 2, shown in a view pager linked to the tab strip.
 */
package com.selrinix.fragment;

import android.os.Bundle;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.selrinix.R;

public class CouponListTabFragment extends BaseListTabFragment {

    @Override
    public void setParams() {
    }

    @Override
    public void initData() {
        mSmartTabLayout.setDistributeEvenly(true);
        refreshSpecialSm();
    }

    public void refreshSpecialSm() {
        FragmentPagerItems pages = new FragmentPagerItems(getActivity());
        Bundle unusedArgs = new Bundle();
        // cat 0 becomes status UNUSED in CouponTabFragment, 1 becomes USED and 2 becomes EXPIRED.
        unusedArgs.putLong("cat", 0);
        pages.add(FragmentPagerItem.of(mContext.getString(R.string.coupon_canuse), CouponTabFragment.class,unusedArgs));
        Bundle usedArgs = new Bundle();
        usedArgs.putLong("cat", 1);
        pages.add(FragmentPagerItem.of(mContext.getString(R.string.coupon_used), CouponTabFragment.class,usedArgs));
        Bundle expiredArgs = new Bundle();
        expiredArgs.putLong("cat", 2);
        pages.add(FragmentPagerItem.of(mContext.getString(R.string.coupon_invalid), CouponTabFragment.class,expiredArgs));

        // The pages are built with the activity's fragment manager.
        pagerAdapter = new FragmentPagerItemAdapter(getActivity().getSupportFragmentManager(), pages);

        mViewPager.setAdapter(pagerAdapter);
        // With a limit of 2, all three pages stay alive while any one of them is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        // The tab strip is linked only after the pager has its adapter and its first page set.
        mSmartTabLayout.setViewPager(mViewPager);
    }
}
