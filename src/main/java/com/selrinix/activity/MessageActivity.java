/*
 * Opens a message screen with a title bar and a single tab fragment in the realtabcontent
 * container. The starting tab index travels from show through the intent extra "position" into the
 * fragment's arguments.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.fragment.MessageListTabFragment;

public class MessageActivity extends BaseActivity
{
    @BindView(R.id.top)
    CommonTitle mTop;
    /**
     * Starting tab index read from the intent, 0 when the extra is absent.
     */
    int tabPosition;

    public static void show(Context context, int position)
    {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Opens the first tab, index 0.
     */
    public static void show(Context context)
    {
        MessageActivity.show(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before super.onCreate, and initTabs dereferences mTop right after, so
        // the title view must exist by then.
        setContentView(R.layout.baselisttabactivity);
        super.onCreate(savedInstanceState);
        initTabs();
    }

    private void initTabs()
    {
        tabPosition = getIntent().getIntExtra("position", 0);
        mTop.setTitleText(getString(R.string.message));
        MessageListTabFragment tabFragment = new MessageListTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", tabPosition);
        tabFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container, so running onCreate again does
        // not stack a second list over the first.
        transaction.replace(R.id.realtabcontent, tabFragment);
        transaction.commit();
    }
}
