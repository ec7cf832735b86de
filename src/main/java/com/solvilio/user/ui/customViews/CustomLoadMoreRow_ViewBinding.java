/*
 * Wires only the click on R.id.btn to CustomLoadMoreRow.onLoadMoreClick. No target field is set,
 * so unbind just clears target and detaches that one listener.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CustomLoadMoreRow_ViewBinding implements Unbinder {
  private CustomLoadMoreRow target;

  private View viewBtn;

  public CustomLoadMoreRow_ViewBinding(final CustomLoadMoreRow target, View source) {
    this.target = target;

    View view;
    // Any View type is accepted because nothing is cast, but the id must still exist or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onLoadMoreClick'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomLoadMoreRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
