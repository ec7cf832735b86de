/*
 * Fills the rating fragment's header and footer fields from the given root view, and unbind clears
 * them again so the fragment no longer holds the views.
 */
package com.solvilio.user.ui.screens.rateProScreen;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogFooter;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogHeader;

import el.habayit.ltd.pro.R;

/** Binding view: Enables Butterknife to set bindings between Java code and XML */
public class RateProFragment_ViewBinding implements Unbinder {
  private RateProFragment target;

  public RateProFragment_ViewBinding(RateProFragment target, View source) {
    this.target = target;

    target.header = Utils.c(source, R.id.header, "field 'header'", RateProDialogHeader.class);
    target.footer = Utils.c(source, R.id.footer, "field 'footer'", RateProDialogFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateProFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.footer = null;
  }
}
