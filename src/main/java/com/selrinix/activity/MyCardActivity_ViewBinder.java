/*
 * Implements the ButterKnife ViewBinder contract for the card list screen by returning a new
 * binding that fills its four view fields.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCardActivity_ViewBinder implements ViewBinder<MyCardActivity> {
    @Override
    public Unbinder bind(Finder finder, final MyCardActivity target, Object source) {
        return new MyCardActivity_ViewBinding<>(target, finder, source);
    }
}
