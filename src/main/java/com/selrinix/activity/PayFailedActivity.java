/*
 * Shows a fixed payment-failed screen with no data: show starts it from any Context, and onCreate
 * sets the layout before running the base onCreate, then calls an empty private method.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selrinix.BaseActivity;
import com.selrinix.R;

public class PayFailedActivity extends  BaseActivity {

    public static void show(Context context){
        Intent intent=new Intent(context, PayFailedActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.payfailedactivity);
        super.onCreate(savedInstanceState);
        this.hideLoadingDialog();

    }

    private void hideLoadingDialog() {

    }
}
