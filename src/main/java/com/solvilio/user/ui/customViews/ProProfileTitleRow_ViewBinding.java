/*
 * Fills ProProfileTitleRow's title and subtitle TextView fields from the layout IDs title and
 * subtitle. unbind sets both fields to null and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class ProProfileTitleRow_ViewBinding implements Unbinder {
  private ProProfileTitleRow target;

  public ProProfileTitleRow_ViewBinding(ProProfileTitleRow target, View source) {
    this.target = target;

    target.title = Utils.c(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.c(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProProfileTitleRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
