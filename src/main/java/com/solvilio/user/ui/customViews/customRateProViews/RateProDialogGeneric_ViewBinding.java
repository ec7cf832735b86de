/*
 * Binds a generic rating dialog to its views: the title and subtitle texts, a button and two
 * nested rating views. The button is stored in the target and wired to onSkipClick(). btn1View
 * keeps the button, so unbind() can remove its listener after nulling the target's five fields.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class RateProDialogGeneric_ViewBinding implements Unbinder {
  private RateProDialogGeneric target;

  private View btn1View;

  public RateProDialogGeneric_ViewBinding(RateProDialogGeneric target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    // The btn1 id feeds the field btn and the skip handler through a single lookup.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn' and method 'onSkipClick'");
    target.btn = Utils.castView(view, R.id.btn1, "field 'btn'", TextView.class);
    btn1View = view;
    // The debounced listener lets a fast double tap call onSkipClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClick();
      }
    });
    // Only references to the stars and circles views are stored here, and their inner views are
    // not bound by this class.
    target.starsView = Utils.findRequiredViewAsType(source, R.id.starsLayout, "field 'starsView'", RateProStarsView.class);
    target.circlesView = Utils.findRequiredViewAsType(source, R.id.circlesLayout, "field 'circlesView'", RateProCirclesView.class);
  }

  @Override
  public void unbind() {
    RateProDialogGeneric target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a second unbind() throws.
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.btn = null;
    target.starsView = null;
    target.circlesView = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
