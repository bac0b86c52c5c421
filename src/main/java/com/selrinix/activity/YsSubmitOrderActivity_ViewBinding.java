/*
 * Binds views from the target activity's layout to that activity's fields and sends clicks from
 * four of those views to its onClick. The constructor looks up each view by resource id through
 * the Finder and casts it to the expected widget type. It also keeps the four clickable views in
 * its own fields so that unbind can later detach their listeners. unbind undoes the constructor:
 * it nulls every target field, clears the four listeners and drops the target reference, so a
 * second call throws.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class YsSubmitOrderActivity_ViewBinding<T extends YsSubmitOrderActivity> implements Unbinder {
    /**
     * Held until unbind sets it to null; that null is how unbind recognises that bindings were
     * already cleared.
     */
    protected T target;

    /**
     * The four clickable views are kept here, apart from the target's typed fields, so unbind can
     * still reach them to remove their listeners after those fields are nulled.
     */
    private View qefkCheckView;
    private View bfyfCheckView;
    private View buyView;
    private View userLayView;

    /**
     * Each findRequired call throws if the id is absent from source, and its quoted description
     * names the field in the error. If one lookup fails, the fields assigned before it stay set on
     * target.
     */
    public YsSubmitOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", CommonTitle.class);
        target.usernameTv = finder.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
        target.userphoneTv = finder.findRequiredViewAsType(source, R.id.userphone_tv, "field 'userphoneTv'", TextView.class);
        target.ycqTv = finder.findRequiredViewAsType(source, R.id.ycq_tv, "field 'ycqTv'", TextView.class);
        target.ycqhintTv = finder.findRequiredViewAsType(source, R.id.ycqhint_tv, "field 'ycqhintTv'", TextView.class);
        target.ycqLay = finder.findRequiredViewAsType(source, R.id.ycq_lay, "field 'ycqLay'", LinearLayout.class);
        target.logoIv = finder.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.storenameTv = finder.findRequiredViewAsType(source, R.id.storename_tv, "field 'storenameTv'", TextView.class);
        target.serviceIv = finder.findRequiredViewAsType(source, R.id.service_iv, "field 'serviceIv'", ImageView.class);
        target.servicenameTv = finder.findRequiredViewAsType(source, R.id.servicename_tv, "field 'servicenameTv'", TextView.class);
        target.serviceGgTv = finder.findRequiredViewAsType(source, R.id.service_gg_tv, "field 'serviceGgTv'", TextView.class);
        target.servicePriceTv = finder.findRequiredViewAsType(source, R.id.service_price_tv, "field 'servicePriceTv'", TextView.class);
        target.payway2Tv = finder.findRequiredViewAsType(source, R.id.payway2_tv, "field 'payway2Tv'", TextView.class);
        target.qefkTv = finder.findRequiredViewAsType(source, R.id.qefk_tv, "field 'qefkTv'", TextView.class);

        // This uses findRequiredView followed by castView rather than findRequiredViewAsType,
        // because the untyped View is also needed for the listener and for qefkCheckView.
        View qefk = finder.findRequiredView(source, R.id.qefk_checkiv, "field 'qefkCheckiv' and method 'onClick'");
        target.qefkCheckiv = finder.castView(qefk, R.id.qefk_checkiv, "field 'qefkCheckiv'", ImageView.class);
        qefkCheckView = qefk;
        // DebouncingOnClickListener suppresses a further click until the current one has been
        // handled, so a rapid double tap reaches onClick once.
        qefk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls the final constructor parameter captured here, not this.target, so
                // nulling the field in unbind would not stop it. Only removing the listener in
                // unbind does that.
                target.onClick(p0);
            }
        });

        target.bfyfTv = finder.findRequiredViewAsType(source, R.id.bfyf_tv, "field 'bfyfTv'", TextView.class);
        target.bfyfDetail1Tv = finder.findRequiredViewAsType(source, R.id.bfyf_detail1_tv, "field 'bfyfDetail1Tv'", TextView.class);
        target.bfyfDetail2Tv = finder.findRequiredViewAsType(source, R.id.bfyf_detail2_tv, "field 'bfyfDetail2Tv'", TextView.class);

        // Same pattern as above. All four click views share target.onClick, which must tell them
        // apart by the view passed in.
        View bfyf = finder.findRequiredView(source, R.id.bfyf_checkiv, "field 'bfyfCheckiv' and method 'onClick'");
        target.bfyfCheckiv = finder.castView(bfyf, R.id.bfyf_checkiv, "field 'bfyfCheckiv'", ImageView.class);
        bfyfCheckView = bfyf;
        bfyf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.orderMxTv = finder.findRequiredViewAsType(source, R.id.order_mx_tv, "field 'orderMxTv'", TextView.class);
        target.orderServicenameTv = finder.findRequiredViewAsType(source, R.id.order_servicename_tv, "field 'orderServicenameTv'", TextView.class);
        target.orderGgTv = finder.findRequiredViewAsType(source, R.id.order_gg_tv, "field 'orderGgTv'", TextView.class);
        target.orderPriceTv = finder.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
        target.orderCountTv = finder.findRequiredViewAsType(source, R.id.order_count_tv, "field 'orderCountTv'", TextView.class);
        target.orderPaywayTv = finder.findRequiredViewAsType(source, R.id.order_payway_tv, "field 'orderPaywayTv'", TextView.class);
        target.orderPaywayAliTv = finder.findRequiredViewAsType(source, R.id.order_payway_ali_tv, "field 'orderPaywayAliTv'", TextView.class);

        // The buy text view gets both a typed field and a click listener routed to the same
        // onClick.
        View buy = finder.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
        target.buyTv = finder.castView(buy, R.id.buy_tv, "field 'buyTv'", TextView.class);
        buyView = buy;
        buy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.priceLay = finder.findRequiredViewAsType(source, R.id.price_lay, "field 'priceLay'", LinearLayout.class);
        target.bfyfLay = finder.findRequiredViewAsType(source, R.id.bfyf_lay, "field 'bfyfLay'", RelativeLayout.class);

        // The whole user RelativeLayout is the click target, not a single child view inside it.
        View user = finder.findRequiredView(source, R.id.user_lay, "field 'userLay' and method 'onClick'");
        target.userLay = finder.castView(user, R.id.user_lay, "field 'userLay'", RelativeLayout.class);
        userLayView = user;
        user.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These are the last lookups. Reaching the end of the constructor means every required id
        // was found.
        target.desTv = finder.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
        target.desSumTv = finder.findRequiredViewAsType(source, R.id.des_sum_tv, "field 'desSumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is read once into a local, so the null check and the nulling below act on the
        // same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field releases the activity's references to these views; the fields are
        // null from here on, so the activity must not read them after unbind.
        target.top = null;
        target.usernameTv = null;
        target.userphoneTv = null;
        target.ycqTv = null;
        target.ycqhintTv = null;
        target.ycqLay = null;
        target.logoIv = null;
        target.storenameTv = null;
        target.serviceIv = null;
        target.servicenameTv = null;
        target.serviceGgTv = null;
        target.servicePriceTv = null;
        target.payway2Tv = null;
        target.qefkTv = null;
        target.qefkCheckiv = null;
        target.bfyfTv = null;
        target.bfyfDetail1Tv = null;
        target.bfyfDetail2Tv = null;
        target.bfyfCheckiv = null;
        target.orderMxTv = null;
        target.orderServicenameTv = null;
        target.orderGgTv = null;
        target.orderPriceTv = null;
        target.orderCountTv = null;
        target.orderPaywayTv = null;
        target.orderPaywayAliTv = null;
        target.buyTv = null;
        target.priceTv = null;
        target.priceLay = null;
        target.bfyfLay = null;
        target.userLay = null;
        target.desTv = null;
        target.desSumTv = null;

        // The listeners are removed through the saved views, each of which was set in the
        // constructor. On a first call none of them is null here.
        qefkCheckView.setOnClickListener(null);
        qefkCheckView = null;
        bfyfCheckView.setOnClickListener(null);
        bfyfCheckView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        userLayView.setOnClickListener(null);
        userLayView = null;

        // Clearing the reference last means any repeat call to unbind fails at the check above
        // instead of dereferencing the already-nulled views.
        this.target = null;
    }
}
