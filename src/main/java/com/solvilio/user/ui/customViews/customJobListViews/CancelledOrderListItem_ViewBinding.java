/*
 * Binds the header, two content lines and root frame of a cancelled-order list item into its
 * target's fields by resource id, and releases those references on unbind(). The constructor must
 * be given an inflated layout that holds every id, because each lookup is required. No click
 * handling is wired here, so nothing beyond the fields needs detaching.
 */
package com.solvilio.user.ui.customViews.customJobListViews;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.lines.LineImageAndText;
import com.solvilio.user.ui.customViews.lines.LineImageAndText2;

import el.habayit.ltd.pro.R;

public class CancelledOrderListItem_ViewBinding implements Unbinder {
  private CancelledOrderListItem target;

  public CancelledOrderListItem_ViewBinding(CancelledOrderListItem target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException, and the quoted field
    // description is used in its message.
    target.lineHeader = Utils.findRequiredViewAsType(source, R.id.lineHeader, "field 'lineHeader'", LineImageAndText2.class);
    // The ids line1 and line2 are stored under field names that add their roles, so search by id
    // when editing the layout.
    target.line1CatAndPro = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1CatAndPro'", LineImageAndText.class);
    target.line2Description = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2Description'", LineImageAndText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CancelledOrderListItem target = this.target;
    // target is read, checked and cleared before the fields are nulled, so a second unbind() call
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineHeader = null;
    target.line1CatAndPro = null;
    target.line2Description = null;
    target.root = null;
  }
}
