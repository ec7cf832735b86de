/*
 * Fills BulletTextView.tv from R.id.tv in source and nulls it on unbind. A missing view, or one
 * that is not a TextView, makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class BulletTextView_ViewBinding implements Unbinder {
  private BulletTextView target;

  public BulletTextView_ViewBinding(BulletTextView target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BulletTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
