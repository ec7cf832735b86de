/*
 * Wires a CallProYesNoView to its inflated layout. Seven fields are resolved by id, btn_no clicks
 * go to onNoClick and btn_yes_container clicks go to onYesClick. unbind clears those fields and
 * both listeners, and throws if it is called again.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CallProYesNoView_ViewBinding implements Unbinder {
  private CallProYesNoView target;

  /**
   * Listener owners are held here because unbind nulls the target's fields and still needs these
   * views to detach their listeners.
   */
  private View viewBtnNo;

  private View viewBtnYesContainer;

  public CallProYesNoView_ViewBinding(final CallProYesNoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onNoClick'");
    target.btnNo = Utils.castView(view, R.id.btn_no, "field 'btnNo'", TextView.class);
    viewBtnNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
    // btn_yes itself gets no listener here; the yes action is attached to btn_yes_container below.
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", FrameLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    // The container has no target field, so viewBtnYesContainer is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_yes_container, "method 'onYesClick'");
    viewBtnYesContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
  }

  @Override
  public void unbind() {
    CallProYesNoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNo = null;
    target.btnYes = null;
    target.tvTitle = null;
    target.tvBody = null;
    target.header = null;
    target.body = null;
    target.footer = null;

    // Detaching the listeners drops the anonymous classes' captured target, so later taps no
    // longer call into an unbound view.
    viewBtnNo.setOnClickListener(null);
    viewBtnNo = null;
    viewBtnYesContainer.setOnClickListener(null);
    viewBtnYesContainer = null;
  }
}
