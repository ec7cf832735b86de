/*
 * Binds a CustomProProfileHeader. Three text views, a nested CustomProImage and the share
 * container become fields. Share clicks go to onShareClick, and clicks on either the business
 * container or the image container go to onReviewsClick. unbind nulls the five fields and detaches
 * all three listeners, and a repeated call throws.
 */
package com.solvilio.user.ui.customViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class CustomProProfileHeader_ViewBinding implements Unbinder {
  private CustomProProfileHeader target;

  /**
   * These three view references exist only for unbind; two of these views have no target field at
   * all.
   */
  private View viewHeaderShare;

  private View viewHeaderBizContainer;

  private View viewHeaderImageContainer;

  public CustomProProfileHeader_ViewBinding(final CustomProProfileHeader target, View source) {
    this.target = target;

    View view;
    target.bizName = Utils.findRequiredViewAsType(source, R.id.bizName, "field 'bizName'", TextView.class);
    target.bizChecked = Utils.findRequiredViewAsType(source, R.id.bizChecked, "field 'bizChecked'", TextView.class);
    target.bizOwner = Utils.findRequiredViewAsType(source, R.id.bizOwner, "field 'bizOwner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerShare, "field 'headerShare' and method 'onShareClick'");
    target.headerShare = Utils.castView(view, R.id.headerShare, "field 'headerShare'", FrameLayout.class);
    viewHeaderShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    // proImage is itself a custom view with its own binding, resolved here from R.id.proIv.
    target.proImage = Utils.findRequiredViewAsType(source, R.id.proIv, "field 'proImage'", CustomProImage.class);
    view = Utils.findRequiredView(source, R.id.headerBizContainer, "method 'onReviewsClick'");
    viewHeaderBizContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsClick();
      }
    });
    // A second route to the same handler: taps on the image container and on the business
    // container both call onReviewsClick, so a change to that method affects both areas.
    view = Utils.findRequiredView(source, R.id.headerImageContainer, "method 'onReviewsClick'");
    viewHeaderImageContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomProProfileHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bizName = null;
    target.bizChecked = null;
    target.bizOwner = null;
    target.headerShare = null;
    target.proImage = null;

    viewHeaderShare.setOnClickListener(null);
    viewHeaderShare = null;
    viewHeaderBizContainer.setOnClickListener(null);
    viewHeaderBizContainer = null;
    viewHeaderImageContainer.setOnClickListener(null);
    viewHeaderImageContainer = null;
  }
}
