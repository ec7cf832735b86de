/*
 * Fills CategoryResultRow.tv and sends clicks on the surrounding wrapper view to onRowClick.
 * unbind nulls tv, detaches the wrapper listener and throws on a second call.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CategoryResultRow_ViewBinding implements Unbinder {
  private CategoryResultRow target;

  private View viewWrapper;

  public CategoryResultRow_ViewBinding(final CategoryResultRow target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The wrapper has no target field and any View type is accepted, so viewWrapper is kept only
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.wrapper, "method 'onRowClick'");
    viewWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryResultRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;

    viewWrapper.setOnClickListener(null);
    viewWrapper = null;
  }
}
