/*
 * Butter Knife binding for the product-result fragment. The constructor looks up each @BindView id
 * in the source and writes the view into the matching fragment field. unbind nulls those same
 * fields and releases the fragment, so a binding can be cleared only once.
 */
package com.selrinix.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class MallSearchGoodsResultFragment_ViewBinding<T extends MallSearchGoodsResultFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks a binding that has already been cleared.
   */
  protected T target;

  public MallSearchGoodsResultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails if the id is missing from the source; the quoted field name
    // identifies the field in that error.
    target.rl_mall_search_goods_sale_sort = finder.findRequiredView(source, R.id.rl_mall_search_goods_sale_sort, "field 'rl_mall_search_goods_sale_sort'");
    target.rl_mall_search_goods_new_sort = finder.findRequiredView(source, R.id.rl_mall_search_goods_new_sort, "field 'rl_mall_search_goods_new_sort'");
    target.rl_mall_search_goods_price_sort = finder.findRequiredView(source, R.id.rl_mall_search_goods_price_sort, "field 'rl_mall_search_goods_price_sort'");
    // The AsType variant also casts the view, here to TextView, and fails if the view is of a
    // different type.
    target.tv_mall_search_goods_price_sort = finder.findRequiredViewAsType(source, R.id.tv_mall_search_goods_price_sort, "field 'tv_mall_search_goods_price_sort'", TextView.class);
    target.tv_mall_search_goods_sale_sort = finder.findRequiredViewAsType(source, R.id.tv_mall_search_goods_sale_sort, "field 'tv_mall_search_goods_sale_sort'", TextView.class);
    target.tv_mall_search_goods_new_sort = finder.findRequiredViewAsType(source, R.id.tv_mall_search_goods_new_sort, "field 'tv_mall_search_goods_new_sort'", TextView.class);
    target.view_mall_search_goods_price_sort_line = finder.findRequiredView(source, R.id.view_mall_search_goods_price_sort_line, "field 'view_mall_search_goods_price_sort_line'");
    target.view_mall_search_goods_sale_sort_line = finder.findRequiredView(source, R.id.view_mall_search_goods_sale_sort_line, "field 'view_mall_search_goods_sale_sort_line'");
    target.view_mall_search_goods_new_sort_line = finder.findRequiredView(source, R.id.view_mall_search_goods_new_sort_line, "field 'view_mall_search_goods_new_sort_line'");
    target.view_mall_search_goods_price_up = finder.findRequiredView(source, R.id.view_mall_search_goods_price_up, "field 'view_mall_search_goods_price_up'");
    target.view_mall_search_goods_price_down = finder.findRequiredView(source, R.id.view_mall_search_goods_price_down, "field 'view_mall_search_goods_price_down'");
    // The refresh container and the RecyclerView are cast to their specific classes because the
    // fragment calls their own methods.
    target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_mall_search_goods_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_mall_search_goods_recyclerview, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor assigned, so the fragment keeps no view references after
    // unbinding.
    target.rl_mall_search_goods_sale_sort = null;
    target.rl_mall_search_goods_new_sort = null;
    target.rl_mall_search_goods_price_sort = null;
    target.tv_mall_search_goods_price_sort = null;
    target.tv_mall_search_goods_sale_sort = null;
    target.tv_mall_search_goods_new_sort = null;
    target.view_mall_search_goods_price_sort_line = null;
    target.view_mall_search_goods_sale_sort_line = null;
    target.view_mall_search_goods_new_sort_line = null;
    target.view_mall_search_goods_price_up = null;
    target.view_mall_search_goods_price_down = null;
    target.mXRefreshView = null;
    target.mRecyclerView = null;

    // Clearing target is what makes the check above reject a repeated unbind.
    this.target = null;
  }
}
