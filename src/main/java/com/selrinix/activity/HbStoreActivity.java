/*
 * Hosts an HbGoodsListTabFragment for one category. onCreate sets the layout, then initFragment
 * passes the catId extra to the fragment as an argument and places the fragment in realtabcontent.
 * getSearchWord exposes the fragment's search word.
 */
package com.selrinix.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.fragment.HbGoodsListTabFragment;

public class HbStoreActivity extends BaseActivity {

    long categoryId;
    HbGoodsListTabFragment goodsListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.hbstoreactivity);
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // A missing catId extra yields 0, which is forwarded to the fragment unchanged.
        categoryId = getIntent().getLongExtra("catId",0);
        goodsListFragment = new HbGoodsListTabFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("catId", categoryId);
        goodsListFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.realtabcontent, goodsListFragment);
        ft.commit();
    }

    public String getSearchWord() {
        // Returns an empty string until initFragment has created the fragment.
        return goodsListFragment == null ? "" : goodsListFragment.searchWord;
    }

}
