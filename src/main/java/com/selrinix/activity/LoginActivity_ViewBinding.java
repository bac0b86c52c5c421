/*
 * Connects the login screen's views to LoginActivity. The two text fields are only assigned, while
 * the five clickable views are assigned and also given listeners that forward to the activity's
 * onClick. Each clickable view is kept in its own field so unbind can remove its listener after
 * clearing the activity's fields. The constructor needs every view to be present in source, and
 * unbind may be called only once.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listeners. Each is set in the constructor and nulled in
     * unbind.
     */
    private View retryClickView;
    private View loginClickView;
    private View checkIvClickView;
    private View roleTvClickView;
    private View strollTvClickView;

    public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mobileNo = finder.findRequiredViewAsType(source, R.id.mobile_no, "field 'mobileNo'", EditText.class);
        target.smsEt = finder.findRequiredViewAsType(source, R.id.sms_et, "field 'smsEt'", EditText.class);
        // The lookup and the cast are split because the same view is needed both as the typed
        // field and as a plain View for the listener. A missing view or a wrong type fails with an
        // error quoting the given text.
        View view = finder.findRequiredView(source, R.id.retry_bt, "field 'retryBt' and method 'onClick'");
        target.retryBt = finder.castView(view, R.id.retry_bt, "field 'retryBt'", Button.class);
        retryClickView = view;
        // The debouncing listener filters out rapid repeat clicks, so a fast double tap on login
        // sends one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners pass the raw view along, and the activity's onClick tells
                // them apart by id.
                target.onClick(p0);
            }
        });
        View view1 = finder.findRequiredView(source, R.id.login, "field 'mNextStep' and method 'onClick'");
        target.mNextStep = finder.castView(view1, R.id.login, "field 'mNextStep'", Button.class);
        loginClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //checkIv
        View view2 = finder.findRequiredView(source, R.id.check_iv, "field 'checkIv' and method 'onClick'");
        target.checkIv = finder.castView(view2, R.id.check_iv, "field 'checkIv'", ImageView.class);
        checkIvClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = finder.findRequiredView(source,R.id.role_tv , "field 'roleTv' and method 'onClick'");
        target.roleTv = finder.castView(view3, R.id.role_tv, "field 'roleTv'", TextView.class);
        roleTvClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.stroll_tv, "field 'mStrollTv' and method 'onClick'");
        target.mStrollTv = finder.castView(view4, R.id.stroll_tv, "field 'mStrollTv'", TextView.class);
        strollTvClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, before any view field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mobileNo = null;
        target.smsEt = null;
        target.retryBt = null;
        target.mNextStep = null;
        target.checkIv = null;
        target.roleTv = null;
        target.mStrollTv = null;

        // Removing the listener stops later clicks from reaching an activity whose view fields are
        // now null.
        retryClickView.setOnClickListener(null);
        retryClickView = null;
        loginClickView.setOnClickListener(null);
        loginClickView = null;

        checkIvClickView.setOnClickListener(null);
        checkIvClickView = null;

        roleTvClickView.setOnClickListener(null);
        roleTvClickView = null;
        strollTvClickView.setOnClickListener(null);
        strollTvClickView = null;

        this.target = null;
    }
}
