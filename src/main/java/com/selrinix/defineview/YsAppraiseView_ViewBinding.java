/*
 * Connects a YsAppraiseView to its five star views. For each id, the Finder locates the view in
 * source, the cast result goes into the target's field, the view is kept in a private field, and a
 * click listener forwards taps to target.onClick. unbind undoes this: it nulls the target's
 * fields, removes every listener and drops all references. A second call throws
 * IllegalStateException because target is already null.
 */
package com.selrinix.defineview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrinix.R;

public class YsAppraiseView_ViewBinding<T extends YsAppraiseView> implements Unbinder {
  /**
   * Null after unbind; this doubles as the "already cleared" marker.
   */
  protected T target;

  /**
   * The star views are kept here so unbind can remove their listeners after the target's fields
   * are gone.
   */
  private View viewFirstStar;

  private View viewSecond;

  private View viewThird;

  private View viewFour;

  private View viewFive;

  public YsAppraiseView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the description string names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.first_star, "field 'firstStar' and method 'onClick'");
    target.firstStar = finder.castView(view, R.id.first_star, "field 'firstStar'", ImageView.class);
    viewFirstStar = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.second_star, "field 'secondStar' and method 'onClick'");
    target.secondStar = finder.castView(view, R.id.second_star, "field 'secondStar'", ImageView.class);
    viewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.third_star, "field 'thirdStar' and method 'onClick'");
    target.thirdStar = finder.castView(view, R.id.third_star, "field 'thirdStar'", ImageView.class);
    viewThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.four_star, "field 'fourStar' and method 'onClick'");
    target.fourStar = finder.castView(view, R.id.four_star, "field 'fourStar'", ImageView.class);
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.five_star, "field 'fiveStar' and method 'onClick'");
    target.fiveStar = finder.castView(view, R.id.five_star, "field 'fiveStar'", ImageView.class);
    viewFive = view;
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
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstStar = null;
    target.secondStar = null;
    target.thirdStar = null;
    target.fourStar = null;
    target.fiveStar = null;

    // Removing the listeners stops them from holding the target through the anonymous classes.
    viewFirstStar.setOnClickListener(null);
    viewFirstStar = null;
    viewSecond.setOnClickListener(null);
    viewSecond = null;
    viewThird.setOnClickListener(null);
    viewThird = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;

    this.target = null;
  }
}
