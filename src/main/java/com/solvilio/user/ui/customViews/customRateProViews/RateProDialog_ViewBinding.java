/*
 * Binds the rating dialog's header and footer child views into its target by id, and nulls both on
 * unbind(). A second unbind() throws.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class RateProDialog_ViewBinding implements Unbinder {
  private RateProDialog target;

  public RateProDialog_ViewBinding(RateProDialog target, View source) {
    this.target = target;

    // The header and footer must be the custom header and footer classes in the layout, or the
    // typed lookup throws.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RateProDialogHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", RateProDialogFooter.class);
  }

  @Override
  public void unbind() {
    RateProDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails here.
    this.target = null;

    target.header = null;
    target.footer = null;
  }
}
