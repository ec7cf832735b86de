/*
 * Attaches a debouncing click listener to UpgradeClientView's closeBtn that calls onCloseBtn.
 * unbind removes that listener and throws if called twice.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class UpgradeClientView_ViewBinding implements Unbinder {
  private UpgradeClientView target;

  /**
   * The target has no field for closeBtn, so this saved reference is the only way unbind can reach
   * the view to detach its listener.
   */
  private View viewCloseBtn;

  public UpgradeClientView_ViewBinding(final UpgradeClientView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseBtn'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtn();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeClientView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
