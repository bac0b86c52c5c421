/*
 * Fills a category sub-fragment's view fields from its layout and later clears them. The
 * constructor looks up each view by resource id in the given source and stores it on the target.
 * unbind nulls the same fields and then drops the target, so one instance serves one bind and one
 * unbind only.
 */
package com.selrinix.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;

public class MallCategorySubFragment_ViewBinding<T extends MallCategorySubFragment> implements Unbinder {
  /**
   * Fragment whose fields get filled. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  public MallCategorySubFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so the layout must contain every id below. Plain views are stored as View. The
    // AsType calls also cast to the given class and fail if the view has another type.
    target.rl_mall_category_sale_sort = finder.findRequiredView(source, R.id.rl_mall_category_sale_sort, "field 'rl_mall_category_sale_sort'");
    target.rl_mall_category_new_sort = finder.findRequiredView(source, R.id.rl_mall_category_new_sort, "field 'rl_mall_category_new_sort'");
    target.rl_mall_category_price_sort = finder.findRequiredView(source, R.id.rl_mall_category_price_sort, "field 'rl_mall_category_price_sort'");
    target.tv_mall_category_price_sort = finder.findRequiredViewAsType(source, R.id.tv_mall_category_price_sort, "field 'tv_mall_category_price_sort'", TextView.class);
    target.tv_mall_category_sale_sort = finder.findRequiredViewAsType(source, R.id.tv_mall_category_sale_sort, "field 'tv_mall_category_sale_sort'", TextView.class);
    target.tv_mall_category_new_sort = finder.findRequiredViewAsType(source, R.id.tv_mall_category_new_sort, "field 'tv_mall_category_new_sort'", TextView.class);
    target.view_mall_category_price_sort_line = finder.findRequiredView(source, R.id.view_mall_category_price_sort_line, "field 'view_mall_category_price_sort_line'");
    target.view_mall_category_sale_sort_line = finder.findRequiredView(source, R.id.view_mall_category_sale_sort_line, "field 'view_mall_category_sale_sort_line'");
    target.view_mall_category_new_sort_line = finder.findRequiredView(source, R.id.view_mall_category_new_sort_line, "field 'view_mall_category_new_sort_line'");
    target.view_mall_category_price_up = finder.findRequiredView(source, R.id.view_mall_category_price_up, "field 'view_mall_category_price_up'");
    target.view_mall_category_price_down = finder.findRequiredView(source, R.id.view_mall_category_price_down, "field 'view_mall_category_price_down'");
    target.mXRefreshView = finder.findRequiredViewAsType(source, R.id.xrv_mall_category_xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_mall_category_recyclerview, "field 'mRecyclerView'", XswBaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of writing to a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_mall_category_sale_sort = null;
    target.rl_mall_category_new_sort = null;
    target.rl_mall_category_price_sort = null;
    target.tv_mall_category_price_sort = null;
    target.tv_mall_category_sale_sort = null;
    target.tv_mall_category_new_sort = null;
    target.view_mall_category_price_sort_line = null;
    target.view_mall_category_sale_sort_line = null;
    target.view_mall_category_new_sort_line = null;
    target.view_mall_category_price_up = null;
    target.view_mall_category_price_down = null;
    target.mXRefreshView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
