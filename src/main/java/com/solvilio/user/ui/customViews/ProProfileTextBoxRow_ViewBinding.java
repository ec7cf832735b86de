/*
 * Fills ProProfileTextBoxRow's title and tvDescription TextViews, its stringContainer FrameLayout
 * and its listContainer LinearLayout from the layout IDs of the same names. unbind sets all four
 * fields back to null.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class ProProfileTextBoxRow_ViewBinding implements Unbinder {
  private ProProfileTextBoxRow target;

  public ProProfileTextBoxRow_ViewBinding(ProProfileTextBoxRow target, View source) {
    this.target = target;

    target.title = Utils.c(source, R.id.title, "field 'title'", TextView.class);
    target.tvDescription = Utils.c(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.stringContainer = Utils.c(source, R.id.stringContainer, "field 'stringContainer'", FrameLayout.class);
    target.listContainer = Utils.c(source, R.id.listContainer, "field 'listContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProProfileTextBoxRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.title = null;
    target.tvDescription = null;
    target.stringContainer = null;
    target.listContainer = null;
  }
}
