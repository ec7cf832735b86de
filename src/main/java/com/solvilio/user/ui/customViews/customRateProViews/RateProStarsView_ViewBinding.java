/*
 * Binds five star TextViews of a rating view and routes a click on any of them to the target's
 * onStarClicked(v). The handler receives the tapped star, so one method covers all five. Each star
 * is stored in a target field and also in a private view field, so unbind() can null the target's
 * fields and then detach every listener.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class RateProStarsView_ViewBinding implements Unbinder {
  private RateProStarsView target;

  /**
   * These five fields outlive the target's star fields during unbind(), which is why listener
   * removal can come after the target fields are nulled.
   */
  private View star1View;

  private View star2View;

  private View star3View;

  private View star4View;

  private View star5View;

  public RateProStarsView_ViewBinding(RateProStarsView target, View source) {
    this.target = target;

    View view;
    // Each star is found once, cast to TextView for its field, and given its listener.
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'onStarClicked'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", TextView.class);
    star1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onStarClicked() can work out which star was tapped.
        target.onStarClicked(v);
      }
    });
    // Stars 2 to 5 repeat the same pattern with their own ids and the shared handler.
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'onStarClicked'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", TextView.class);
    star2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'onStarClicked'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", TextView.class);
    star3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'onStarClicked'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", TextView.class);
    star4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'onStarClicked'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", TextView.class);
    star5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RateProStarsView target = this.target;
    // The local copy keeps the target reachable for the nulling below after the field is cleared.
    this.target = null;

    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;

    // Listeners are removed in star order, and each saved view reference is dropped once it is
    // detached.
    star1View.setOnClickListener(null);
    star1View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star5View.setOnClickListener(null);
    star5View = null;
  }
}
