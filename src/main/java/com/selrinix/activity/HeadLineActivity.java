/*
 * Shows a HeadLineFragment in its realtabcontent container and closes when the title's left icon
 * is tapped. show starts the screen from any Context. onCreate sets the layout, binds the click
 * handler through ButterKnife and then installs the fragment.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.fragment.HeadLineFragment;

public class HeadLineActivity extends BaseActivity {

    int position;
    FrameLayout contentLayout;
    HeadLineFragment headLineFragment;

    public static void show(Context context) {
        Intent in = new Intent(context, HeadLineActivity.class);
        context.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.headlineactivity);
        // Binding must follow setContentView because the title_left_iv view it hooks is looked up
        // in the inflated layout.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // Falls back to 0 when the intent has no position extra, and show adds none.
        position = getIntent().getIntExtra("position", 0);
        headLineFragment = new HeadLineFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.realtabcontent, headLineFragment);
        ft.commit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.title_left_iv)
    public void onViewClicked() {
        finish();
    }
}
