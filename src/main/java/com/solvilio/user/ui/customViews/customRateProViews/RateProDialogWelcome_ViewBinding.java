/*
 * Wires the rating welcome dialog's two buttons to the target's onBtn1Click() and onBtn2Click()
 * without storing either button in a target field. The button views live only in btn1View and
 * btn2View, which unbind() uses to detach the listeners. Both ids must be present when the binding
 * is built.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class RateProDialogWelcome_ViewBinding implements Unbinder {
  private RateProDialogWelcome target;

  private View btn1View;

  private View btn2View;

  public RateProDialogWelcome_ViewBinding(RateProDialogWelcome target, View source) {
    this.target = target;

    View view;
    // The descriptions name only methods, because the views are fetched solely to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onBtn1Click'");
    btn1View = view;
    // Clicks are debounced, so a double tap on either button delivers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtn1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onBtn2Click'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtn2Click();
      }
    });
  }

  @Override
  public void unbind() {
    // No target fields were bound, so unbind() only drops the target and the two listeners.
    target = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
