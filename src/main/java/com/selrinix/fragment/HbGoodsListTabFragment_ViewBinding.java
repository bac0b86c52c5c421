/*
 * Extends the base list-tab binding with the cart layout and the search box. Debounced clicks on
 * the cart layout go to onViewClicked. unbind clears these two fields after calling
 * super.unbind().
 */
package com.selrinix.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

public class HbGoodsListTabFragment_ViewBinding<T extends com.selrinix.fragment.HbGoodsListTabFragment> extends BaseListTabFragment_ViewBinding<T> {
  private View shopCarView;

  public HbGoodsListTabFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.shopcar_lay, "field 'mShopCarLay' and method 'onViewClicked'");
    target.mShopCarLay = finder.castView(view, R.id.shopcar_lay, "field 'mShopCarLay'", LinearLayout.class);
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSearchEt = finder.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so that the subclass fields can still be nulled afterwards.
    T target = this.target;

    super.unbind();
    target.mShopCarLay = null;
    target.mSearchEt = null;

    // Detaching the listener removes the click path back to the fragment.
    shopCarView.setOnClickListener(null);
    shopCarView = null;
  }
}
