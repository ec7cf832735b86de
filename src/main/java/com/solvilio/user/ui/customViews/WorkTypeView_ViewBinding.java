/*
 * Connects WorkTypeView to its layout: the constructor fills the text, drop-down icon, child
 * container and card fields, then puts a debouncing click listener on the row view that calls
 * onRowClicked. The row view is kept only in viewRow, so unbind can null the target's fields and
 * then remove the row listener. unbind works once; a second call throws IllegalStateException.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class WorkTypeView_ViewBinding implements Unbinder {
  private WorkTypeView target;

  private View viewRow;

  public WorkTypeView_ViewBinding(final WorkTypeView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.c(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.c(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.priceRange = Utils.c(source, R.id.priceRange, "field 'priceRange'", TextView.class);
    target.metricUnit = Utils.c(source, R.id.metricUnit, "field 'metricUnit'", TextView.class);
    target.ivDropDown = Utils.c(source, R.id.ivDropDown, "field 'ivDropDown'", ImageView.class);
    target.childContainer = Utils.c(source, R.id.childContainer, "field 'childContainer'", LinearLayout.class);
    target.cardView = Utils.c(source, R.id.cardView, "field 'cardView'", CardView.class);
    // The row view gets a click listener but no field on the target, so it is stored in viewRow.
    // findRequiredView throws if the layout has no row.
    view = Utils.findRequiredView(source, R.id.row, "method 'onRowClicked'");
    viewRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.priceRange = null;
    target.metricUnit = null;
    target.ivDropDown = null;
    target.childContainer = null;
    target.cardView = null;

    // The listener can still be removed after the target's fields are nulled, because viewRow is
    // held here and not on the target.
    viewRow.setOnClickListener(null);
    viewRow = null;
  }
}
