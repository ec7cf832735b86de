/*
 * Binds the rating footer's two child dialogs, welcome and generic, into its target by id, and
 * nulls both references on unbind(). The layout must hold both ids.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class RateProDialogFooter_ViewBinding implements Unbinder {
  private RateProDialogFooter target;

  public RateProDialogFooter_ViewBinding(RateProDialogFooter target, View source) {
    this.target = target;

    // The ids welcomeDialog and genericDialog are cast to the custom dialog classes, so a layout
    // that uses another view type there throws at bind time.
    target.dialogWelcome = Utils.findRequiredViewAsType(source, R.id.welcomeDialog, "field 'dialogWelcome'", RateProDialogWelcome.class);
    target.dialogGeneric = Utils.findRequiredViewAsType(source, R.id.genericDialog, "field 'dialogGeneric'", RateProDialogGeneric.class);
  }

  @Override
  public void unbind() {
    RateProDialogFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so repeated unbind() calls throw.
    this.target = null;

    target.dialogWelcome = null;
    target.dialogGeneric = null;
  }
}
