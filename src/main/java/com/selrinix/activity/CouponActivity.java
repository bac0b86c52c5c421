/*
 * Hosts a single coupon list fragment under the shared title bar. show starts it from any context;
 * onCreate sets the layout, runs the base class, then sets the title and places the fragment.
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
import com.selrinix.fragment.CouponListTabFragment;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle mTop;

    public static void show(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.baselisttabactivity);
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate and reads mTop, which must be bound by then.
        initView();
    }

    private void initView() {
        mTop.setTitleText(getString(R.string.mine_coupon));
        CouponListTabFragment fragment = new CouponListTabFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace puts a new CouponListTabFragment into realtabcontent; a new fragment is made on
        // every onCreate.
        fragmentTransaction.replace(R.id.realtabcontent, fragment);
        fragmentTransaction.commit();
    }
}
