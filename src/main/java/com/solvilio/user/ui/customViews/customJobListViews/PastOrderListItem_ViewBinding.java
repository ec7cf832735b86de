/*
 * Binds a past-order list item's header, three content lines and root frame into its target.
 * Clicks on the line container are routed to onItemClick(), but the container is not stored in any
 * target field. Only lineContainerView keeps it, so unbind() can remove the listener after the
 * target's fields are cleared. A second unbind() throws.
 */
package com.solvilio.user.ui.customViews.customJobListViews;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.lines.LineImageAndText;
import com.solvilio.user.ui.customViews.lines.LineImageAndText2;

import el.habayit.ltd.pro.R;

public class PastOrderListItem_ViewBinding implements Unbinder {
  private PastOrderListItem target;

  private View lineContainerView;

  public PastOrderListItem_ViewBinding(PastOrderListItem target, View source) {
    this.target = target;

    View view;
    target.lineHeader = Utils.findRequiredViewAsType(source, R.id.lineHeader, "field 'lineHeader'", LineImageAndText2.class);
    target.line1CatAndPro = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1CatAndPro'", LineImageAndText.class);
    target.line2Description = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2Description'", LineImageAndText.class);
    // The third line, id line3, is bound as line3Payment and is nulled in unbind() along with the
    // other lines.
    target.line3Payment = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3Payment'", LineImageAndText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    // The description names only the method, since this view is looked up just to attach a
    // listener; a missing lineContainer still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.lineContainer, "method 'onItemClick'");
    lineContainerView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables it, so a
    // quick double tap calls onItemClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    PastOrderListItem target = this.target;
    // Clearing target first makes any later unbind() call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineHeader = null;
    target.line1CatAndPro = null;
    target.line2Description = null;
    target.line3Payment = null;
    target.root = null;

    // The listener is detached through the saved view, because the target never held a reference
    // to the container.
    lineContainerView.setOnClickListener(null);
    lineContainerView = null;
  }
}
