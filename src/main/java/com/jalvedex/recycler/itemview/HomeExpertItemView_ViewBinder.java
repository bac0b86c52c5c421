/*
 * Hands ButterKnife a HomeExpertItemView_ViewBinding that fills the given HomeExpertItemView's
 * fields from source.
 */
package com.jalvedex.recycler.itemview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeExpertItemView_ViewBinder implements ViewBinder<HomeExpertItemView> {
    @Override
    public Unbinder bind(Finder finder, HomeExpertItemView target, Object source) {
        return new HomeExpertItemView_ViewBinding<>(target, finder, source);
    }


}
