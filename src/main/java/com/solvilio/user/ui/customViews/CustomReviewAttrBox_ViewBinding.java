/*
 * Binds CustomReviewAttrBox's attr and score text views from R.id.tvAttr and R.id.tvScore, and
 * throws at once if either is absent or not a TextView. unbind clears both and may be called only
 * once.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CustomReviewAttrBox_ViewBinding implements Unbinder {
  private CustomReviewAttrBox target;

  public CustomReviewAttrBox_ViewBinding(CustomReviewAttrBox target, View source) {
    this.target = target;

    target.attr = Utils.findRequiredViewAsType(source, R.id.tvAttr, "field 'attr'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'score'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomReviewAttrBox target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attr = null;
    target.score = null;
  }
}
