/*
 * Hosts the message list: it reads a tab position from the launching intent, sets the title, and
 * puts a NewsListTabFragment carrying that position into the realtabcontent container. The static
 * show methods start it with either an explicit position or position 0.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.fragment.NewsListTabFragment;

/**
 * 消息Activity
 */
public class NewsActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle mTop;
    int position;

    /**
     * The position extra selects which tab the fragment opens on.
     */
    public static void show(Context activity, int position) {
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * Same as show with position 0.
     */
    public static void show(Context activity) {
        show(activity, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.baselisttabactivity);
        super.onCreate(savedInstanceState);
        this.hideLoadingDialog();
    }

    private void hideLoadingDialog() {
        // Defaults to 0 when the intent has no position extra.
        position = getIntent().getIntExtra("position", 0);
        mTop.setTitleText(getString(R.string.home_news));
        NewsListTabFragment fragment = new NewsListTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container rather than stacking another on
        // top.
        transaction.replace(R.id.realtabcontent, fragment);
        transaction.commit();
    }


}
