/*
 * Binds a future-order list item to its views: the header, two content lines and root frame, plus
 * a line container. The line container is both stored in a field and wired to the target's
 * onItemClick(). The container is also held in lineContainerView, so unbind() can detach its
 * listener after the target's fields are nulled. unbind() may run only once per binding.
 */
package com.solvilio.user.ui.customViews.customJobListViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.lines.LineImageAndText;
import com.solvilio.user.ui.customViews.lines.LineImageAndText2;

import el.habayit.ltd.pro.R;

public class FutureOrderListItem_ViewBinding implements Unbinder {
  private FutureOrderListItem target;

  /**
   * This view is kept here rather than read back from target.lineContainer, because unbind() nulls
   * that field before it clears the listener.
   */
  private View lineContainerView;

  public FutureOrderListItem_ViewBinding(FutureOrderListItem target, View source) {
    this.target = target;

    View view;
    target.lineHeader = Utils.findRequiredViewAsType(source, R.id.lineHeader, "field 'lineHeader'", LineImageAndText2.class);
    target.lineCatAndPro = Utils.findRequiredViewAsType(source, R.id.line1, "field 'lineCatAndPro'", LineImageAndText.class);
    target.lineDescription = Utils.findRequiredViewAsType(source, R.id.line2, "field 'lineDescription'", LineImageAndText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    // One required lookup serves both the field and the click handler, and castView then checks
    // that the view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lineContainer, "field 'lineContainer' and method 'onItemClick'");
    target.lineContainer = Utils.castView(view, R.id.lineContainer, "field 'lineContainer'", LinearLayout.class);
    lineContainerView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls onItemClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    FutureOrderListItem target = this.target;
    // A repeated unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineHeader = null;
    target.lineCatAndPro = null;
    target.lineDescription = null;
    target.root = null;
    target.lineContainer = null;

    // Removing the listener stops a later tap from calling into a target whose views have been
    // released.
    lineContainerView.setOnClickListener(null);
    lineContainerView = null;
  }
}
