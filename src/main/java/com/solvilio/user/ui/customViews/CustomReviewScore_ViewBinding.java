/*
 * Fills CustomReviewScore's text view from R.id.tv and its StarsView from R.id.starsView, checking
 * each type at lookup. unbind nulls both and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CustomReviewScore_ViewBinding implements Unbinder {
  private CustomReviewScore target;

  public CustomReviewScore_ViewBinding(CustomReviewScore target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.starsView = Utils.findRequiredViewAsType(source, R.id.starsView, "field 'starsView'", StarsView.class);
  }

  @Override
  public void unbind() {
    CustomReviewScore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.starsView = null;
  }
}
