/*
 * Connects an ErrorView to its layout for ButterKnife: the constructor fills the two description
 * TextView fields and puts debouncing click listeners on btn1 and btn2, which call onBtn1Click and
 * onBtn2Click on the target. The button views are kept in fields so unbind can remove their
 * listeners later. unbind works only once, because it clears target first and throws on a second
 * call.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class ErrorView_ViewBinding implements Unbinder {
  private ErrorView target;

  /**
   * Held here, not on the target, because it is the only reference unbind has for removing btn1's
   * listener.
   */
  private View viewBtn1;

  private View viewBtn2;

  public ErrorView_ViewBinding(final ErrorView target, View source) {
    this.target = target;

    View view;
    target.tvErrorDesc = Utils.c(source, R.id.tvErrorDesc, "field 'tvErrorDesc'", TextView.class);
    target.tvErrorDescSecondary = Utils.c(source, R.id.tvErrorDescSecondary, "field 'tvErrorDescSecondary'", TextView.class);
    // findRequiredView throws if source has no btn1, so a layout without the button fails here and
    // not at click time.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onBtn1Click'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtn1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onBtn2Click'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtn2Click();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorDesc = null;
    target.tvErrorDescSecondary = null;

    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
  }
}
