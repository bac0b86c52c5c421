/*
 * Shows the user's goods orders as four swipeable tabs. Each tab is a GoodsOrderTabFragment that
 * gets a "status" argument: ALL, WAIT_PAY, WAIT_RECEIVE or FINISH, in that order. The "TAB" extra
 * picks the tab that opens first. A FreshGoodsOrderEvent makes every tab reload through
 * firstGetData().
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshGoodsOrderEvent;
import com.selrinix.fragment.GoodsOrderTabFragment;
import com.selrinix.util.ActivityManager;

public class GoodsOrderActivity extends BaseActivity {

	@BindView(R.id.viewpager)
	ViewPager mViewPager;
	@BindView(R.id.viewpager_tab)
	SmartTabLayout mSmartTabLayout;
	int tabIndex;
	FragmentPagerItemAdapter pagerAdapter;

	public static void show(Context c, int tabIndex) {
		Intent to = new Intent(c, GoodsOrderActivity.class);
		// NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP removes activities
		// stacked above an existing instance.
		to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		to.putExtra("TAB", tabIndex);
		c.startActivity(to);
	}

	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.goodsorderactivity);
		super.onCreate(savedInstanceState);
		ActivityManager.pushActivity(this);
		EventBusManager.register(this);
		initArguments();
	}

	private void initArguments() {
		// Defaults to 0, the ALL tab. For example, show(c, 1) opens on WAIT_PAY.
		tabIndex = getIntent().getIntExtra("TAB", 0);
		refreshSm();
	}

	public void refreshSm() {
		FragmentPagerItems pages = new FragmentPagerItems(getContext());

		Bundle all = new Bundle();
		all.putString("status", "ALL");
		pages.add(FragmentPagerItem.of(getString(R.string.goodsorder_all), GoodsOrderTabFragment.class, all));

		Bundle pay = new Bundle();
		pay.putString("status","WAIT_PAY");
		pages.add(FragmentPagerItem.of(getString(R.string.goodsorder_waitpay), GoodsOrderTabFragment.class,pay));

		Bundle send = new Bundle();
		send.putString("status","WAIT_RECEIVE");
		pages.add(FragmentPagerItem.of(getString(R.string.goodsorder_waitreceive), GoodsOrderTabFragment.class,send));

		Bundle finish = new Bundle();
		finish.putString("status","FINISH");
		pages.add(FragmentPagerItem.of(getString(R.string.goodsorder_alreadyfinish), GoodsOrderTabFragment.class,finish));

		// The tab order below follows the order of the pages.add calls, so tab indexes map to
		// statuses by position.
		pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
		mViewPager.setAdapter(pagerAdapter);
		// The limit 5 is higher than the four pages, so every fragment stays alive and
		// refreshAllTab can reach each one.
		mViewPager.setOffscreenPageLimit(5);
		// Called after setAdapter so the index refers to the new pages.
		mViewPager.setCurrentItem(tabIndex);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int arg0) {
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public void onPageSelected(int page) {
			}
		});
		mSmartTabLayout.setViewPager(mViewPager);
		// Both page listeners are empty and have no effect.
		mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int arg0) {
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	public void refreshAllTab() {
		// instantiateItem returns the existing fragment for each position, or creates one, before
		// firstGetData is called on it.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			GoodsOrderTabFragment tabFragment = ((GoodsOrderTabFragment) pagerAdapter.instantiateItem(mViewPager, i));
			tabFragment.firstGetData();

		}
	}

	/**
	 * Runs on the main thread, so the fragments are refreshed from the UI thread.
	 */
	public void onEventMainThread(FreshGoodsOrderEvent e) {
		refreshAllTab();
	}

	protected void onDestroy() {
		super.onDestroy();
		ActivityManager.popActivity(this);
	}
}
