/*
 * Fills MallShopActivity's @BindView fields from a view source and clears them again. The
 * constructor looks up each layout id through the Finder and writes the view into the matching
 * activity field. unbind sets those same fields to null and drops the target, so a binding can be
 * cleared only once. The field list must track the annotated fields in MallShopActivity, because
 * the activity reads those fields directly.
 */
package com.selrinix.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class MallShopActivity_ViewBinding<T extends MallShopActivity> implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  public MallShopActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails, naming the quoted field, when the id is absent from the source.
    // Every id here must therefore exist in the layout being bound.
    target.rl_mall_shop_call = finder.findRequiredView(source, R.id.rl_mall_shop_call, "field 'rl_mall_shop_call'");
    target.rl_mall_shop_category_sale_sort = finder.findRequiredView(source, R.id.rl_mall_shop_category_sale_sort, "field 'rl_mall_shop_category_sale_sort'");
    target.rl_mall_shop_category_new_sort = finder.findRequiredView(source, R.id.rl_mall_shop_category_new_sort, "field 'rl_mall_shop_category_new_sort'");
    target.rl_mall_shop_category_price_sort = finder.findRequiredView(source, R.id.rl_mall_shop_category_price_sort, "field 'rl_mall_shop_category_price_sort'");
    // The AsType lookups also check the found view against the given class before assigning it to
    // the typed field.
    target.iv_mall_shop_banner = finder.findRequiredViewAsType(source, R.id.iv_mall_shop_banner, "field 'iv_mall_shop_banner'", ImageView.class);
    target.iv_mall_shop_shop_icon = finder.findRequiredViewAsType(source, R.id.iv_mall_shop_shop_icon, "field 'iv_mall_shop_shop_icon'", ImageView.class);
    target.tv_mall_shop_name = finder.findRequiredViewAsType(source, R.id.tv_mall_shop_name, "field 'tv_mall_shop_name'", TextView.class);
    target.tv_mall_shop_category_price_sort = finder.findRequiredViewAsType(source, R.id.tv_mall_shop_category_price_sort, "field 'tv_mall_shop_category_price_sort'", TextView.class);
    target.tv_mall_shop_category_sale_sort = finder.findRequiredViewAsType(source, R.id.tv_mall_shop_category_sale_sort, "field 'tv_mall_shop_category_sale_sort'", TextView.class);
    target.tv_mall_shop_category_new_sort = finder.findRequiredViewAsType(source, R.id.tv_mall_shop_category_new_sort, "field 'tv_mall_shop_category_new_sort'", TextView.class);
    target.view_mall_shop_category_price_sort_line = finder.findRequiredView(source, R.id.view_mall_shop_category_price_sort_line, "field 'view_mall_shop_category_price_sort_line'");
    target.view_mall_shop_category_sale_sort_line = finder.findRequiredView(source, R.id.view_mall_shop_category_sale_sort_line, "field 'view_mall_shop_category_sale_sort_line'");
    target.view_mall_shop_category_new_sort_line = finder.findRequiredView(source, R.id.view_mall_shop_category_new_sort_line, "field 'view_mall_shop_category_new_sort_line'");
    target.view_mall_shop_category_price_up = finder.findRequiredView(source, R.id.view_mall_shop_category_price_up, "field 'view_mall_shop_category_price_up'");
    target.view_mall_shop_category_price_down = finder.findRequiredView(source, R.id.view_mall_shop_category_price_down, "field 'view_mall_shop_category_price_down'");
    target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_mall_shop_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_mall_shop_recyclerview, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  /**
   * Nulls every field the constructor set, then the target itself; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_mall_shop_call = null;
    target.rl_mall_shop_category_sale_sort = null;
    target.rl_mall_shop_category_new_sort = null;
    target.rl_mall_shop_category_price_sort = null;
    target.iv_mall_shop_banner = null;
    target.iv_mall_shop_shop_icon = null;
    target.tv_mall_shop_name = null;
    target.tv_mall_shop_category_price_sort = null;
    target.tv_mall_shop_category_sale_sort = null;
    target.tv_mall_shop_category_new_sort = null;
    target.view_mall_shop_category_price_sort_line = null;
    target.view_mall_shop_category_sale_sort_line = null;
    target.view_mall_shop_category_new_sort_line = null;
    target.view_mall_shop_category_price_up = null;
    target.view_mall_shop_category_price_down = null;
    target.mXRefreshView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
