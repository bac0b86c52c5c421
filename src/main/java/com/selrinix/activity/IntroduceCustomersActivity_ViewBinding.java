/*
 * Looks up the customer-introduction screen's five text views and stores them in the target
 * activity's fields, then clears them again on unbind. The constructor does every lookup at once,
 * so all views must already be present in source. unbind is meant to run once, and afterwards the
 * binding holds no reference to the activity.
 */
package com.selrinix.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrinix.R;

public class IntroduceCustomersActivity_ViewBinding<T extends IntroduceCustomersActivity> implements Unbinder {
    protected T target;

    public IntroduceCustomersActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails with an error quoting the given field text if the id is missing from
        // source or is not a TextView.
        target.tv_introduce_customers_name = finder.findRequiredViewAsType(source, R.id.tv_introduce_customers_name, "field 'tv_introduce_customers_name'", TextView.class);
        target.tv_introduce_customers_tel = finder.findRequiredViewAsType(source, R.id.tv_introduce_customers_tel, "field 'tv_introduce_customers_tel'", TextView.class);
        target.tv_introduce_customers_note = finder.findRequiredViewAsType(source, R.id.tv_introduce_customers_note, "field 'tv_introduce_customers_note'", TextView.class);
        target.tv_introduce_customers_submit = finder.findRequiredViewAsType(source, R.id.tv_introduce_customers_submit, "field 'tv_introduce_customers_submit'", TextView.class);
        target.tv_introduce_customers_service = finder.findRequiredViewAsType(source, R.id.tv_introduce_customers_service, "field 'tv_introduce_customers_service'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind ends up here, because the first unbind nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_introduce_customers_name = null;
        target.tv_introduce_customers_tel = null;
        target.tv_introduce_customers_note = null;
        target.tv_introduce_customers_submit = null;
        target.tv_introduce_customers_service = null;

        this.target = null;
    }
}
