/*
 * Wires BrandGoodsActivity's refresh view and recycler view from the given source in the
 * constructor and clears both fields on unbind.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class BrandGoodsActivity_ViewBinding<T extends BrandGoodsActivity> implements Unbinder {
    protected T target;

    public BrandGoodsActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another class fails
        // here, not at first use.
        target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_new_user_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.xrv_new_user_recyclerview, "field 'mRecyclerView'", XswBaseRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is set to null by the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mXRefreshView = null;
            target.mRecyclerView = null;
            this.target = null;
        }
    }
}
