/*
 * Binds a drawer menu row. The row RelativeLayout both fills the row field and receives clicks,
 * which are forwarded to onRowClick; the title and badge text views are plain fields. unbind
 * clears the three fields, then detaches the row listener through viewRow, which still holds the
 * view after target.row is nulled.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class DrawerMenuItemView_ViewBinding implements Unbinder {
  private DrawerMenuItemView target;

  private View viewRow;

  public DrawerMenuItemView_ViewBinding(final DrawerMenuItemView target, View source) {
    this.target = target;

    View view;
    // A single lookup gives the field and the listener the same view, and castView throws unless
    // it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.row, "field 'row' and method 'onRowClick'");
    target.row = Utils.castView(view, R.id.row, "field 'row'", RelativeLayout.class);
    viewRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tvBadge, "field 'tvBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerMenuItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
    target.tvTitle = null;
    target.tvBadge = null;

    viewRow.setOnClickListener(null);
    viewRow = null;
  }
}
