/*
 * Binds the five circle TextViews of a rating view and routes a click on any of them to the
 * target's single onCircle1Click(v). That method receives the tapped view, so it can tell the
 * circles apart. Each circle is held twice: in a target field that unbind() nulls, and in a
 * private view field used to detach its listener. Each of the five ids must exist in the inflated
 * layout.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class RateProCirclesView_ViewBinding implements Unbinder {
  private RateProCirclesView target;

  /**
   * The five private view fields let unbind() remove listeners after the target's circle fields
   * have been nulled.
   */
  private View circle1View;

  private View circle2View;

  private View circle3View;

  private View circle4View;

  private View circle5View;

  public RateProCirclesView_ViewBinding(RateProCirclesView target, View source) {
    this.target = target;

    View view;
    // The circle1 view is fetched once, then cast to TextView for the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.circle1, "field 'circle1' and method 'onCircle1Click'");
    target.circle1 = Utils.castView(view, R.id.circle1, "field 'circle1'", TextView.class);
    circle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v, the clicked view, is what lets one handler serve all five circles.
        target.onCircle1Click(v);
      }
    });
    // circle2 through circle5 share the same handler, which works only because it is told which
    // view was clicked.
    view = Utils.findRequiredView(source, R.id.circle2, "field 'circle2' and method 'onCircle1Click'");
    target.circle2 = Utils.castView(view, R.id.circle2, "field 'circle2'", TextView.class);
    circle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCircle1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle3, "field 'circle3' and method 'onCircle1Click'");
    target.circle3 = Utils.castView(view, R.id.circle3, "field 'circle3'", TextView.class);
    circle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCircle1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle4, "field 'circle4' and method 'onCircle1Click'");
    target.circle4 = Utils.castView(view, R.id.circle4, "field 'circle4'", TextView.class);
    circle4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCircle1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle5, "field 'circle5' and method 'onCircle1Click'");
    target.circle5 = Utils.castView(view, R.id.circle5, "field 'circle5'", TextView.class);
    circle5View = view;
    // Because the debounce state is shared, two circles tapped in quick succession deliver only
    // the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCircle1Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    RateProCirclesView target = this.target;
    // A second unbind() call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle1 = null;
    target.circle2 = null;
    target.circle3 = null;
    target.circle4 = null;
    target.circle5 = null;

    // Listeners are removed in the same order as they were set, circle1 to circle5.
    circle1View.setOnClickListener(null);
    circle1View = null;
    circle2View.setOnClickListener(null);
    circle2View = null;
    circle3View.setOnClickListener(null);
    circle3View = null;
    circle4View.setOnClickListener(null);
    circle4View = null;
    circle5View.setOnClickListener(null);
    circle5View = null;
  }
}
