/*
 * Binds GoodsReceiveSuccessActivity's title view and two buttons into the activity's fields, and
 * sends clicks on them and on the title's left icon to the activity's onClick. The constructor
 * does every lookup and sets every listener in one pass. unbind undoes it by nulling the fields,
 * removing the listeners and dropping the target; a second call throws IllegalStateException. The
 * three View fields are kept only so unbind can detach the listeners, including title_left_iv,
 * which has no field in the activity.
 */
package com.selrinix.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;

public class GoodsReceiveSuccessActivity_ViewBinding<T extends GoodsReceiveSuccessActivity> implements Unbinder {
  protected T target;

  private View backhomeBtView;

  private View lookdetailBtView;

  private View titleLeftIvView;

  public GoodsReceiveSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", CommonTitle.class);
    View view;
    // findRequiredView fails if the id is absent, and castView then checks that the view is a
    // Button. The quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.backhome_bt, "field 'mBackhomeBt' and method 'onClick'");
    target.mBackhomeBt = finder.castView(view, R.id.backhome_bt, "field 'mBackhomeBt'", Button.class);
    backhomeBtView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTop = null;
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
