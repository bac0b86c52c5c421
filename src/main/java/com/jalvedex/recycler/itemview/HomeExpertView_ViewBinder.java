/*
 * Hands ButterKnife a HomeExpertView_ViewBinding that fills the given HomeExpertView's recycler
 * field from source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeExpertView_ViewBinder implements ViewBinder<HomeExpertView> {
    @Override
    public Unbinder bind(Finder finder, HomeExpertView target, Object source) {
        return new HomeExpertView_ViewBinding<>(target, finder, source);
    }


}
