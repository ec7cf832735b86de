/*
 * Binds DrawerMenuVersionView.exitBtn to R.id.tv and forwards its clicks to onExitBtn. unbind
 * nulls the field, detaches the listener and throws if it is repeated.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class DrawerMenuVersionView_ViewBinding implements Unbinder {
  private DrawerMenuVersionView target;

  private View viewTv;

  public DrawerMenuVersionView_ViewBinding(final DrawerMenuVersionView target, View source) {
    this.target = target;

    View view;
    // The generic id tv serves as exitBtn, and castView requires it to be a TextView. The same
    // view is kept as viewTv so unbind can still detach its listener after exitBtn is nulled.
    view = Utils.findRequiredView(source, R.id.tv, "field 'exitBtn' and method 'onExitBtn'");
    target.exitBtn = Utils.castView(view, R.id.tv, "field 'exitBtn'", TextView.class);
    viewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitBtn();
      }
    });
  }

  @Override
  public void unbind() {
    DrawerMenuVersionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;

    viewTv.setOnClickListener(null);
    viewTv = null;
  }
}
