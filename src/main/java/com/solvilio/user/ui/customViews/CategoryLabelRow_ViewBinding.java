/*
 * Binds CategoryLabelRow.labelView to R.id.tv and routes that view's clicks to onLabelClick
 * through a debouncing listener. unbind clears the field and the listener and may run only once.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CategoryLabelRow_ViewBinding implements Unbinder {
  private CategoryLabelRow target;

  private View viewTv;

  public CategoryLabelRow_ViewBinding(final CategoryLabelRow target, View source) {
    this.target = target;

    View view;
    // The same view is both the labelView field and the click source, so it must be a TextView or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.tv, "field 'labelView' and method 'onLabelClick'");
    target.labelView = Utils.castView(view, R.id.tv, "field 'labelView'", TextView.class);
    viewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryLabelRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;

    viewTv.setOnClickListener(null);
    viewTv = null;
  }
}
