/*
 * Binds the review input fragment's checkbox, header and two text fields, and turns clicks on the
 * submit, cancel and back views into calls to onSubmitBtn, onCancelBtn and onBackButton. The three
 * button views are stored only here, not in the fragment, so unbind can detach their listeners
 * after it has cleared the fragment's fields. A second unbind throws.
 */
package com.solvilio.user.ui.screens.rateProScreen;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogHeader;

import el.habayit.ltd.pro.R;

/** Binding view: Enables Butterknife to set bindings between Java code and XML */
public class RateProUserInputFragment_ViewBinding implements Unbinder {
  private RateProUserInputFragment target;

  private View submitBtn;

  private View cancelBtn;

  private View backBtn;

  public RateProUserInputFragment_ViewBinding(RateProUserInputFragment target, View source) {
    this.target = target;

    target.checkBox = Utils.c(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.header = Utils.c(source, R.id.header, "field 'header'", RateProDialogHeader.class);
    target.etReview = Utils.c(source, R.id.etReview, "field 'etReview'", TextInputEditText.class);
    target.etName = Utils.c(source, R.id.etName, "field 'etName'", TextInputEditText.class);

    // One local view variable is reused for each lookup; its value is copied to its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitBtn'");
    submitBtn = view;
    // Butterknife's debouncing wrapper sits in front of onSubmitBtn, which also applies its own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onSubmitBtn();
      }
    });

    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onCancelBtn'");
    cancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onCancelBtn();
      }
    });

    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackButton'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateProUserInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.header = null;
    target.etReview = null;
    target.etName = null;

    // Nulling the listeners drops the anonymous classes, each of which holds the fragment through
    // the captured target.
    submitBtn.setOnClickListener(null);
    submitBtn = null;
    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
