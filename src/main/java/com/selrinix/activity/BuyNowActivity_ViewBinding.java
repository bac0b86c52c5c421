/*
 * Binds BuyNowActivity's nine view fields from the given source when constructed and nulls all of
 * them on unbind, which can be done once.
 */
package com.selrinix.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class BuyNowActivity_ViewBinding<T extends BuyNowActivity> implements Unbinder {
    protected T target;

    public BuyNowActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The four fields declared as plain View use the untyped lookup; the rest are looked up
        // with their ViewPager or TextView class. Every lookup is required, so a missing id fails
        // at binding time.
        target.ll_buy_now_today = finder.findRequiredView(source, R.id.ll_buy_now_today, "field 'll_buy_now_today'");
        target.ll_buy_now_tomorrow = finder.findRequiredView(source, R.id.ll_buy_now_tomorrow, "field 'll_buy_now_tomorrow'");
        target.view_buy_now_today_triangle = finder.findRequiredView(source, R.id.view_buy_now_today_triangle, "field 'view_buy_now_today_triangle'");
        target.view_buy_now_tomorrow_triangle = finder.findRequiredView(source, R.id.view_buy_now_tomorrow_triangle, "field 'view_buy_now_tomorrow_triangle'");
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_buy_now_viewpager, "field 'mViewPager'", ViewPager.class);
        target.tv_buy_now_today_des = finder.findRequiredViewAsType(source, R.id.tv_buy_now_today_des, "field 'tv_buy_now_today_des'", TextView.class);
        target.tv_buy_now_today_status = finder.findRequiredViewAsType(source, R.id.tv_buy_now_today_status, "field 'tv_buy_now_today_status'", TextView.class);
        target.tv_buy_now_tomorrow_des = finder.findRequiredViewAsType(source, R.id.tv_buy_now_tomorrow_des, "field 'tv_buy_now_tomorrow_des'", TextView.class);
        target.tv_buy_now_tomorrow_status = finder.findRequiredViewAsType(source, R.id.tv_buy_now_tomorrow_status, "field 'tv_buy_now_tomorrow_status'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because target is cleared at the end of the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ll_buy_now_today = null;
            target.ll_buy_now_tomorrow = null;
            target.view_buy_now_today_triangle = null;
            target.view_buy_now_tomorrow_triangle = null;
            target.mViewPager = null;
            target.tv_buy_now_today_des = null;
            target.tv_buy_now_today_status = null;
            target.tv_buy_now_tomorrow_des = null;
            target.tv_buy_now_tomorrow_status = null;
            this.target = null;
        }
    }
}
