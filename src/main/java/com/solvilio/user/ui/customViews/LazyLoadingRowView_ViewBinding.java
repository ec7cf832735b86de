/*
 * Sets LazyLoadingRowView's pb field using the layout ID pb and typed as AVLoadingIndicatorView.
 * unbind clears that field; because target is set to null first, a second unbind throws
 * IllegalStateException.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import el.habayit.ltd.pro.R;

public class LazyLoadingRowView_ViewBinding implements Unbinder {
  private LazyLoadingRowView target;

  public LazyLoadingRowView_ViewBinding(LazyLoadingRowView target, View source) {
    this.target = target;

    target.pb = Utils.c(source, R.id.pb, "field 'pb'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    LazyLoadingRowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
  }
}
