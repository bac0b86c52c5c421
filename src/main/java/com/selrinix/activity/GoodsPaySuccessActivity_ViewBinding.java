/*
 * Looks up the views of GoodsPaySuccessActivity's layout, stores them in the activity's fields,
 * and sends clicks on the two buttons and on the title's left icon to the activity's onClick. The
 * constructor does all the binding in one pass. unbind reverses it by nulling the fields, removing
 * the listeners and dropping the target. The three View fields are kept only so unbind can reach
 * the clicked views again, including title_left_iv, which has no field in the activity.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class GoodsPaySuccessActivity_ViewBinding<T extends GoodsPaySuccessActivity> implements Unbinder {
  protected T target;

  private View backhomeBtView;

  private View lookdetailBtView;

  private View titleLeftIvView;

  /**
   * Each findRequired call fails if its id is missing from source or the view has the wrong class.
   * The quoted text names the field or method in that error.
   */
  public GoodsPaySuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    target.mResultIv = finder.findRequiredViewAsType(source, R.id.result_iv, "field 'mResultIv'", ImageView.class);
    target.mPayOrdernoTv = finder.findRequiredViewAsType(source, R.id.pay_orderno_tv, "field 'mPayOrdernoTv'", TextView.class);
    target.mPayCommittimeTv = finder.findRequiredViewAsType(source, R.id.pay_committime_tv, "field 'mPayCommittimeTv'", TextView.class);
    target.mPayPaywayTv = finder.findRequiredViewAsType(source, R.id.pay_payway_tv, "field 'mPayPaywayTv'", TextView.class);
    target.mPayPaysumTv = finder.findRequiredViewAsType(source, R.id.pay_paysum_tv, "field 'mPayPaysumTv'", TextView.class);
    target.mResultLay = finder.findRequiredViewAsType(source, R.id.result_lay, "field 'mResultLay'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.backhome_bt, "field 'mBackhomeBt' and method 'onClick'");
    target.mBackhomeBt = finder.castView(view, R.id.backhome_bt, "field 'mBackhomeBt'", Button.class);
    backhomeBtView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled. It then passes the view to the activity's shared onClick, which tells the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lookdetail_bt, "field 'mLookdetailBt' and method 'onClick'");
    target.mLookdetailBt = finder.castView(view, R.id.lookdetail_bt, "field 'mLookdetailBt'", Button.class);
    lookdetailBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left_iv, "method 'onClick'");
    titleLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
    target.mResultIv = null;
    target.mPayOrdernoTv = null;
    target.mPayCommittimeTv = null;
    target.mPayPaywayTv = null;
    target.mPayPaysumTv = null;
    target.mResultLay = null;
    target.mBackhomeBt = null;
    target.mLookdetailBt = null;

    backhomeBtView.setOnClickListener(null);
    backhomeBtView = null;
    lookdetailBtView.setOnClickListener(null);
    lookdetailBtView = null;
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;

    this.target = null;
  }
}
